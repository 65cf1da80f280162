/*
 * Handles a receipt request made during an OTP flow. It keeps everything needed to start
 * verification afterwards and passes the stored session to every presenter call. On error the
 * presenter only handles the error. On success it handles the receipt, then starts the countdown,
 * then starts verification.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public class TransactionCallback implements ReceiptCallback {

    public final OtpPresenter presenter;
    public final TypePair session;
    public final RespondentUser user;
    public final String reference;
    public final boolean secure;
    public final SmsType parameters;
    public final String description;


    public TransactionCallback(OtpPresenter presenter, TypePair session, RespondentUser user, String reference, boolean secure, SmsType parameters, String description) {
        this.presenter = presenter;
        this.session = session;
        this.user = user;
        this.reference = reference;
        this.secure = secure;
        this.parameters = parameters;
        this.description = description;
    }

    @Override
    public void onError(JsonObject error) {
        // The error object goes to the same presenter method that also receives the successful
        // receipt.
        presenter.handleCustomerError(error, session);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        // The receipt is handed to handleCustomerError first. The countdown is then started before
        // verification, with the stored user, reference, flag, parameters and description.
        presenter.handleCustomerError(receipt, session);
        presenter.startCountdown(session);
        presenter.startVerification(user, reference, secure, parameters, description, session);
    }
}
