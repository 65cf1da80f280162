package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.DeleteCustomerTypeOfAttemptsRes;

/**
 * Forwards a response to the delegate as ready only when it parses as a successful
 * delete-attempts result; any other response is forwarded as an error.
 */
public class AttemptsResultHandler implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public AttemptsResultHandler(EmailStepHandler deleteAttemptsProvider, ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        DeleteCustomerTypeOfAttemptsRes result = DeleteCustomerTypeOfAttemptsRes.parse(jsonObject);
        // Every parse result other than Success goes to onError, including failure variants. Both
        // paths forward the original JSON, not the parsed result.
        if (result instanceof DeleteCustomerTypeOfAttemptsRes.Success) {
            delegate.onReceiptReady(jsonObject);
        } else {
            delegate.onError(jsonObject);
        }
    }

    @Override
    public void onError(JsonObject jsonObject) {
        delegate.onError(jsonObject);
    }
}
