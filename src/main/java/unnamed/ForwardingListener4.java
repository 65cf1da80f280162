/*
 * Wraps a ReceiptCallback so that a successful response is first saved as loan configuration and
 * then handed on.
 */
package unnamed;

/**
 * Forwards callbacks to the wrapped callback.
 */
public class ForwardingListener4 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ForwardingListener4(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // Saving happens before delegation, so the delegate runs after the configuration has been
        // stored. Errors skip the save step.
        LoanConfigHelper.saveLoanConfig(response);
        delegate.onReceiptReady(response);
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }
}
