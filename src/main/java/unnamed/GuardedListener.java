/*
 * Filters receipts before they reach a wrapped ReceiptCallback. Errors pass straight through, and
 * a receipt is forwarded only when BankRequests.isResultOk accepts it. Otherwise the delegate is
 * handed to CommonHelpers.deliverEmptyResult instead.
 */
package unnamed;

public class GuardedListener implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public GuardedListener(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject err) {
        delegate.onError(err);
    }

    @Override
    public void onReceiptReady(JsonObject receiptJson) {
        if (BankRequests.isResultOk(receiptJson)) {
            delegate.onReceiptReady(receiptJson);
        } else {
			CommonHelpers.deliverEmptyResult(delegate);
        }
    }
}
