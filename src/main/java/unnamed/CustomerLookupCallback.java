/*
 * Continues the mustModifyCustomer route of OtpPresenter.startVerification after the
 * customer-contacts check. It keeps the arguments that the later steps need. A success response
 * leads to requestSmsToken with verified set to false, and FallbackSmsCallback then takes over.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public class CustomerLookupCallback implements ReceiptCallback {

    public final RespondentUser respondent;

    public final SmsType smType;

    public final TypePair<AutoValueAccountState, UserEvent> presenter;

    public final String number;

    public final String defaultEmail;

    public final OtpPresenter owner;


    public CustomerLookupCallback(
            final OtpPresenter owner,
            final TypePair<AutoValueAccountState, UserEvent> presenter,
            final RespondentUser respondent,
            final String number,
            final String defaultEmail,
            final SmsType smType) {

        this.owner = owner;
        this.presenter = presenter;
        this.respondent = respondent;
        this.number = number;
        this.defaultEmail = defaultEmail;
        this.smType = smType;
    }

    @Override
    public void onError(final JsonObject response) {
        this.owner.handleCustomerError(response, this.presenter);
    }

    @Override
    public void onReceiptReady(final JsonObject response) {
        // handleCustomerError dispatches only when the response has a CMMError or a status_code
        // other than 200, so an ordinary success adds nothing here; the next line runs in either
        // case.
        this.owner.handleCustomerError(response, this.presenter);
        OtpPresenter.requestSmsToken(this.respondent, this.number, false, new FallbackSmsCallback(this));
    }
}
