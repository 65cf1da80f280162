/*
 * Screens a verification reply before it reaches the delegate. Errors pass straight through. A
 * receipt reaches delegate.onReceiptReady only when it parses as
 * VerifyCustomerContactsAndSendSecurityCodeRes.Success. Any other parse result is sent to
 * delegate.onError with the same response.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.VerifyCustomerContactsAndSendSecurityCodeRes;

public class DelegatingCallback12 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public DelegatingCallback12(EmailStepHandler handler, ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        VerifyCustomerContactsAndSendSecurityCodeRes result = VerifyCustomerContactsAndSendSecurityCodeRes.fromResponse(response);
        if (result instanceof VerifyCustomerContactsAndSendSecurityCodeRes.Success) {
            delegate.onReceiptReady(response);
        } else {
            delegate.onError(response);
        }
    }
}
