/*
 * Wraps another ReceiptCallback. Errors are passed straight through, and a ready receipt is first
 * saved with LoanConfigHelper.saveLoanConfig.
 */
package unnamed;

public class ForwardingResultCallback2 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingResultCallback2(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject errorResponse) {
        delegate.onError(errorResponse);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // Saves before forwarding, so the delegate runs after the save has finished. If the save
        // throws, the delegate is not called.
        LoanConfigHelper.saveLoanConfig(receipt);
        delegate.onReceiptReady(receipt);
    }
}
