package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

/**
 * Four-digit counterpart of ActionDispatcher: the customer entity check answers through
 * onReceiptReady on both outcomes, and either way the step is handed back to handleSmsFailure
 * with the captured arguments, which decides from the reply whether it failed.
 */
public class EntityCheckCallback implements ReceiptCallback {
    public final OtpPresenter presenter;
    public final VerificationState.FourDigitInput step;
    public final RespondentUser user;
    public final boolean maxFailAttempts;
    public final TypePair typePair;
    public final int messageId;
    public final SmsType smType;

    public EntityCheckCallback(OtpPresenter presenter, VerificationState.FourDigitInput step, RespondentUser user, boolean maxFailAttempts, TypePair typePair, int messageId, SmsType smType) {
        this.presenter = presenter;
        this.step = step;
        this.user = user;
        this.maxFailAttempts = maxFailAttempts;
        this.typePair = typePair;
        this.messageId = messageId;
        this.smType = smType;
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        OtpPresenter.handleSmsFailure(presenter, json, step, user, maxFailAttempts, typePair, messageId, smType);
    }

    @Override
    public void onError(JsonObject json) {
        OtpPresenter.handleSmsFailure(presenter, json, step, user, maxFailAttempts, typePair, messageId, smType);
    }
}
