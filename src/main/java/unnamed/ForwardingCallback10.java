/*
 * Receipt callback that passes each error and each ready receipt unchanged to the wrapped
 * delegate.
 */
package unnamed;

public class ForwardingCallback10 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingCallback10(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject data) {
        delegate.onError(data);
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        delegate.onReceiptReady(data);
    }
}
