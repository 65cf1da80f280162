/*
 * Wraps a receipt callback so a receipt counts as success only when it parses as
 * DeleteCustomerTypeOfAttemptsRes.Success; errors pass through untouched.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.DeleteCustomerTypeOfAttemptsRes;

//This class is used to route the response to the appropriate callback
public class ResultRoutingCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ResultRoutingCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        this.delegate.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // Any other parse result sends the same raw receipt to the delegate's onError, so the
        // delegate always gets the original JSON on both paths.
        DeleteCustomerTypeOfAttemptsRes result = DeleteCustomerTypeOfAttemptsRes.parse(jsonObject);
        if (result instanceof DeleteCustomerTypeOfAttemptsRes.Success)
            this.delegate.onReceiptReady(jsonObject);
        else
            this.delegate.onError(jsonObject);
    }
}
