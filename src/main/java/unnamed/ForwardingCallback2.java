/*
 * Passes both outcomes, received and error, unchanged to the wrapped ReceiptCallback and adds no
 * behavior of its own.
 */
package unnamed;

public class ForwardingCallback2 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingCallback2(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        delegate.onReceiptReady(response);
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }
}
