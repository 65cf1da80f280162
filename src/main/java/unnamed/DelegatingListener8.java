/*
 * A pass-through receipt callback that forwards errors and ready receipts, unchanged, to the
 * wrapped delegate.
 */
package unnamed;

public class DelegatingListener8 implements ReceiptCallback{
    public final ReceiptCallback delegate;


    public DelegatingListener8(ReceiptCallback delegate) {
        this.delegate = delegate;
    }


    @Override
    public void onError(JsonObject error) {
        this.delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        this.delegate.onReceiptReady(receipt);
    }
}
