/*
 * Wraps another receipt callback and forwards errors to it unchanged. A receipt reaches the
 * delegate's onReceiptReady only when parsing it yields a Success result; any other result sends
 * the same receipt to onError.
 */
package unnamed;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;

public class SuccessCheckingCallback implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public SuccessCheckingCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        SingleSelectCustomerStatusContactsRes currentRes = SingleSelectCustomerStatusContactsRes.parseOrDefault(receipt);
        if (currentRes instanceof SingleSelectCustomerStatusContactsRes.Success)
            this.delegate.onReceiptReady(receipt);
        else
            this.delegate.onError(receipt);
    }

}
