/*
 * Receipt callback that passes each error and each ready receipt, unchanged, to the wrapped
 * delegate.
 */
package unnamed;

public class ForwardingObserver2 implements ReceiptCallback {
    /**
     * Gets every call; if it is null, either callback throws NullPointerException.
     */
    public final ReceiptCallback delegate;

    public ForwardingObserver2(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject err) {
        this.delegate.onError(err);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        this.delegate.onReceiptReady(receipt);
    }
}
