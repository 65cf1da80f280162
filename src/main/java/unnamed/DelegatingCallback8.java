/*
 * Wraps another ReceiptCallback. Errors pass straight through, while a successful response is
 * first given to FciFlows.storeFundApplications with false and then forwarded to the delegate.
 */
package unnamed;

public class DelegatingCallback8 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public DelegatingCallback8(final ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(final JsonObject response) {
        delegate.onError(response);
    }

    @Override
    public void onReceiptReady(final JsonObject response) {
        FciFlows.storeFundApplications(response, false);
        delegate.onReceiptReady(response);
    }
}
