/*
 * A receipt callback that passes both errors and ready receipts, unchanged, to the delegate given
 * at construction.
 */
package unnamed;

public class DelegatingCallback10 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public DelegatingCallback10(DebitCardHandler handler, ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        delegate.onReceiptReady(receipt);
    }
}
