/*
 * Passes every receipt result and every error unchanged to the wrapped ReceiptCallback, adding
 * nothing of its own.
 */
package unnamed;

public class ForwardingCallback3 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ForwardingCallback3(ReceiptCallback callback) {
        delegate = callback;
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        delegate.onReceiptReady(json);
    }

    @Override
    public void onError(JsonObject json) {
        delegate.onError(json);
    }
}
