/*
 * Handles the reply to an identity check in an OTP flow. On success it parses the verification id,
 * starts the presenter's countdown, dismisses the progress dialog and sends the view a new
 * six-digit input state. On error it asks the presenter to send the token SMS again with the same
 * user, number and SMS type.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public class VerifyIdentityResponseHandler implements ReceiptCallback {
    public final OtpPresenter presenter;
    public final TypePair view;
    public final String inputNumber;
    public final SmsType smType;
    public final RespondentUser user;

    public VerifyIdentityResponseHandler(OtpPresenter presenter, TypePair view, String inputNumber, SmsType smType, RespondentUser user) {
        super();
        this.presenter = presenter;
        this.view = view;
        this.inputNumber = inputNumber;
        this.smType = smType;
        this.user = user;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // Puts a new WalletParser on the presenter before parsing, so later use of the presenter
        // sees this parser.
        presenter.responseHandler = new WalletParser();
        VerificationResult result = presenter.responseHandler.parseVerification(response);

        presenter.startCountdown(view);
        ProgressDialogManager.getInstance().dismissDialog();

        CodeVerificationState.Builder builder = new CodeVerificationState.Builder();
        builder.setMessageStyle(VerificationState2.idle);
        builder.setRetryCount(0);
        builder.setEnabled(false);
        builder.setInputCode("");
        builder.setAttempts(0);
        // This call overrides the 0 set above, so the built state has a retry count of 1.
        builder.setRetryCount(1);
        builder.setMessageIcon(new WaitingCounterState(StatusTexts.inicialCounterTextValue));
        // These null checks run after the countdown has started and the dialog has closed, so a
        // throw happens with those effects already applied.
        if (inputNumber == null) {
            throw new NullPointerException("Null inputNumber");
        }
        builder.inputNumber = inputNumber;
        builder.smType = smType;
        String verificationId = result.verificationId;
        if (verificationId == null) {
            throw new NullPointerException("Null verificationId");
        }
        builder.verificationId = verificationId;
        // The state is then dispatched through the view cast to EventDispatcher, so the view must
        // implement it or a ClassCastException is thrown.
        VerificationState.SixDigitInput state = builder.build();

        ((EventDispatcher) view).dispatch(new UpdateEvent(state));
    }

    @Override
    public void onError(JsonObject response) {
        presenter.requestTokenSms(user, inputNumber, false, smType, view, Boolean.FALSE);
    }
}
