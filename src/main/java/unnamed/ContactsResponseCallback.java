/*
 * Filters receipt replies. A JSON reply reaches the wrapped callback's success path only when it
 * parses as a Success result of the contacts response type. Any other parse outcome, and every
 * error, goes to the wrapped callback's onError.
 */
package unnamed;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;

public class ContactsResponseCallback implements ReceiptCallback {

    public final ReceiptCallback delegate;


    public ContactsResponseCallback(ReceiptCallback receiptCallback) {
        this.delegate = receiptCallback;
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // The original JSON, not the parsed result, is forwarded on both branches.
        if (SingleSelectCustomerStatusContactsRes.parseOrDefault(jsonObject) instanceof SingleSelectCustomerStatusContactsRes.Success) {
            this.delegate.onReceiptReady(jsonObject);
        } else {
            this.delegate.onError(jsonObject);
        }
    }

    @Override
    public void onError(JsonObject jsonObject) {
        this.delegate.onError(jsonObject);
    }
}
