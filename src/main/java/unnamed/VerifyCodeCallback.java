package unnamed;

/**
 * Result of sending a code again. The reducer has already reset the step (empty input, waiting
 * counter), so a sent code only restarts the countdown; a failure is reported like any customer
 * error. Either way the progress dialog closes.
 */
public class VerifyCodeCallback implements ReceiptCallback {
    public final OtpPresenter presenter;
    public final VerificationState step;
    public final TypePair typePair;

    public VerifyCodeCallback(OtpPresenter presenter, VerificationState step, TypePair typePair) {
        this.presenter = presenter;
        this.step = step;
        this.typePair = typePair;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        presenter.startCountdown(typePair);
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        presenter.handleCustomerError(response, typePair);
    }
}
