/*
 * Receipt callback for an exchange step: on success it advances the owner's presenter to the OTP
 * step, and on error it posts an error update event to the owner's type pair.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class ExchangeCallback implements ReceiptCallback {
    public final Owner owner;

    public ExchangeCallback(Owner owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        OtpPresenter.showOtpStep(owner.presenter, owner.typePair, owner.otpChannel, owner.sessionId, 1, owner.respondentUser, owner.smsType);
    }

    @Override
    public void onError(JsonObject json) {
        ((MutableTypePair) owner.typePair).setValue(new UpdateEvent(VerificationState.ErrorResult.forError(CMMError.fromJsonOrNull(json), null)));
    }
}
