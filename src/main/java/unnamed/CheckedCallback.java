/*
 * Wraps a receipt callback so a receipt counts as ready only when it parses as a
 * DeleteCustomerTypeOfAttemptsRes.Success; any other receipt, and every error, goes to the
 * delegate's onError.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.DeleteCustomerTypeOfAttemptsRes;

public class CheckedCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public CheckedCallback(final ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override public void onError(final JsonObject r) {
        delegate.onError(r);
    }

    @Override
    public void onReceiptReady(final JsonObject receipt) {
        if(DeleteCustomerTypeOfAttemptsRes.parse(receipt) instanceof DeleteCustomerTypeOfAttemptsRes.Success ) {
            delegate.onReceiptReady(receipt);
        } else {
            delegate.onError(receipt);
        }
    }
}
