/*
 * Receipt callback that carries an OTP step's context and routes both outcomes to one static
 * handler on OtpPresenter. The constructor captures the presenter, the six-digit input step, the
 * respondent, a retry flag, a type pair, a step index and an SMS type. onError and onReceiptReady
 * then each pass the received JSON, together with all of those values, to handleSmsErrorStep.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public class ActionDispatcher implements ReceiptCallback {
    public final OtpPresenter setupController;
    public final VerificationState.SixDigitInput step;
    public final RespondentUser respondentUser;
    public final boolean isRetry;
    public final TypePair session;
    public final int stepIndex;
    public final SmsType callbackHolder;

    public ActionDispatcher(OtpPresenter setupController, VerificationState.SixDigitInput step, RespondentUser respondentUser, boolean isRetry, TypePair session, int stepIndex, SmsType callbackHolder) {
        this.setupController = setupController;
        this.step = step;
        this.respondentUser = respondentUser;
        this.isRetry = isRetry;
        this.session = session;
        this.stepIndex = stepIndex;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void onError(JsonObject json) {
        OtpPresenter.handleSmsErrorStep(setupController, json, step, respondentUser, isRetry, session, stepIndex, callbackHolder);
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        OtpPresenter.handleSmsErrorStep(setupController, json, step, respondentUser, isRetry, session, stepIndex, callbackHolder);
    }
}
