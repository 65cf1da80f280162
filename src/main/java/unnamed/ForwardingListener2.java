/*
 * Passes every receipt result and every error straight to the wrapped ReceiptCallback, adding no
 * behaviour of its own.
 */
package unnamed;

public class ForwardingListener2 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingListener2(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        delegate.onReceiptReady(response);
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }
}
