package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.DeleteCustomerTypeOfAttemptsRes;

/**
 * Passes a response on as ready only when it parses as Success; any other parse result, and every
 * error, reaches the delegate's onError.
 */
public class ResultFilterCallback implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ResultFilterCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject json) {
        delegate.onError(json);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        DeleteCustomerTypeOfAttemptsRes parsed = DeleteCustomerTypeOfAttemptsRes.parse(json);
        if (parsed instanceof DeleteCustomerTypeOfAttemptsRes.Success) {
            // If it went ok, we return the complete JSON response.
            delegate.onReceiptReady(json);
        } else {
            // Otherwise, we forward to the onError method.
            delegate.onError(json);
        }
    }
}
