/*
 * Relays both ReceiptCallback events, error and receipt ready, straight to the wrapped delegate
 * with the same JSON argument.
 */
package unnamed;

public class ForwardingListener9 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingListener9(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        this.delegate.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        this.delegate.onReceiptReady(receipt);
    }
}
