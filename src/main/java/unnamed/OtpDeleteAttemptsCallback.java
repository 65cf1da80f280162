/*
 * Continues OtpPresenter.requestTokenSms once the token_sms attempts have been cleared. On success
 * it either fetches the customer's status contacts, so that PhoneLookupCallback can pick the
 * phone, or calls sendMessageDetail with the given number straight away. On failure it dispatches
 * an ErrorResult through the presenter and the chain stops there.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.results.DeleteCustomerTypeOfAttemptsRes;

public class OtpDeleteAttemptsCallback implements ReceiptCallback {

    public final SmsType smType;

    public final RespondentUser respondent;

    public final TypePair<AutoValueAccountState, UserEvent> presenter;

    public final String number;

    /**
     * True when an Expired event arrives for a non-loan type; startVerification passes false.
     */
    public final boolean fetchContactPhone;

    /**
     * Not read here; it is passed on unchanged to sendMessageDetail, directly or through
     * PhoneLookupCallback.
     */
    public final Boolean isErrorCodeModo;

    public final OtpPresenter owner;


    public OtpDeleteAttemptsCallback(
            final OtpPresenter owner,
            final String number,
            final boolean fetchContactPhone,
            final RespondentUser respondent,
            final SmsType smType,
            final TypePair<AutoValueAccountState, UserEvent> presenter,
            final Boolean isErrorCodeModo) {

        this.owner = owner;
        this.number = number;
        this.fetchContactPhone = fetchContactPhone;
        this.respondent = respondent;
        this.smType = smType;
        this.presenter = presenter;
        this.isErrorCodeModo = isErrorCodeModo;

    }

    @Override
    public void onReceiptReady(final JsonObject response) {
        if (this.fetchContactPhone) {
            PhoneLookupCallback lookupCallback = new PhoneLookupCallback(this, this.number);
            // The request uses the respondent's userId, and its result reaches PhoneLookupCallback
            // through ContactsResponseCallback.
            SingleSelectStatusContactsRequest contactsRequest = new SingleSelectStatusContactsRequest((($AutoValue_RespondentUser) this.respondent).userId);
            contactsRequest.execute(new ContactsResponseCallback(lookupCallback));
        } else {
            OtpPresenter.sendMessageDetail(this.owner, this.respondent, this.number,
                    this.smType, this.presenter, this.isErrorCodeModo);
        }

    }

    @Override
    public void onError(final JsonObject response) {
        DeleteCustomerTypeOfAttemptsRes res = DeleteCustomerTypeOfAttemptsRes.parse(response);
        VerificationState.MessagesResult messages = VerificationState.MessagesResult.empty();
        // A Failure carries the server's error. The cast assumes every Failure is an
        // ErrorResponse.
        if (res instanceof DeleteCustomerTypeOfAttemptsRes.Failure) {
            VerificationState.ErrorResult errorResult = VerificationState.ErrorResult.forError(((ErrorResponse) res).error, messages);

            UpdateEvent updateEvent = new UpdateEvent(errorResult);
            ((EventDispatcher) this.presenter).dispatch(updateEvent);

        } else {
            // A response that does not parse as a Failure still ends the flow, with a fatal error
            // tagged deleteCustomerTypeOfAttempts and the same empty messages.
            final VerificationState.ErrorResult errorResult =
                    VerificationState.ErrorResult.forError(CMMError.createFatal("deleteCustomerTypeOfAttempts"), messages);
            final UpdateEvent updateEvent = new UpdateEvent(errorResult);
            ((EventDispatcher) this.presenter).dispatch(updateEvent);
        }
    }
}
