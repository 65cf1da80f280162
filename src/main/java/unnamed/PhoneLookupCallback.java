/*
 * Chooses the phone number for the message-detail step after OtpDeleteAttemptsCallback has asked
 * for the customer's status contacts. Every outcome calls OtpPresenter.sendMessageDetail once,
 * with the owner's other arguments.
 */
package unnamed;

import ar.bramevan.custom.challenge.sms.results.$AutoValue_SingleSelectCustomerStatusContactsRes_Success;
import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;

public class PhoneLookupCallback implements ReceiptCallback {

    /**
     * The fallback phone, used whenever the contacts reply gives none.
     */
    public final String number;

    /**
     * Supplies the presenter, respondent, challenge type and isErrorCodeModo for the call.
     */
    public final OtpDeleteAttemptsCallback owner;


    public PhoneLookupCallback(final OtpDeleteAttemptsCallback owner, final String number) {
        this.owner = owner;
        this.number = number;
    }

    @Override
    public void onReceiptReady(final JsonObject response) {
        SingleSelectCustomerStatusContactsRes contacts = SingleSelectCustomerStatusContactsRes.parseOrDefault(response);
        // A Success parse supplies customerPhoneNumber from the server; any other parse result,
        // like a request error, falls back to the number this callback was built with.
        if (contacts instanceof SingleSelectCustomerStatusContactsRes.Success) {
            String phone = (($AutoValue_SingleSelectCustomerStatusContactsRes_Success) contacts).customerPhoneNumber;
            OtpPresenter.sendMessageDetail(this.owner.owner, this.owner.respondent, phone, this.owner.smType, this.owner.presenter, this.owner.isErrorCodeModo);
        }else{
            OtpPresenter.sendMessageDetail(this.owner.owner, this.owner.respondent, this.number, this.owner.smType, this.owner.presenter, this.owner.isErrorCodeModo);
        }
    }

    @Override
    public void onError(final JsonObject error) {
        OtpPresenter.sendMessageDetail(this.owner.owner, this.owner.respondent, this.number, this.owner.smType, this.owner.presenter, this.owner.isErrorCodeModo);
    }
}
