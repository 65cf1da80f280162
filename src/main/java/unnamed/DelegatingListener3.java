/*
 * ReceiptCallback that forwards errors and ready receipts unchanged to the wrapped callback.
 */
package unnamed;

public class DelegatingListener3 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public DelegatingListener3(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receiptData) {
        delegate.onReceiptReady(receiptData);
    }
}
