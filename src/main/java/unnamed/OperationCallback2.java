/*
 * Reply handler for an OTP operation. An error is parsed into a VerificationState.ErrorResult and
 * dispatched to the listener as an UpdateEvent. Success calls OtpPresenter.showOtpStep with the
 * stored handler, listener, target, key, sms type and phone flag, plus the fixed value 1.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class OperationCallback2 implements ReceiptCallback {
    public final EnumDescriptor.Described callbackTarget;
    public final TypePair listener;
    public final OtpPresenter handler;
    public final SmsType smType;
    public final String operationKey;
    public final Boolean addNewPhone;

    public OperationCallback2(OtpPresenter handler, TypePair listener,
                              EnumDescriptor.Described callbackTarget,
                              String operationKey, SmsType smType, Boolean addNewPhone) {
        this.handler = handler;
        this.listener = listener;
        this.callbackTarget = callbackTarget;
        this.operationKey = operationKey;
        this.smType = smType;
        this.addNewPhone = addNewPhone;
    }

    @Override
    public void onError(JsonObject data) {
        CMMError error = CMMError.fromJsonOrNull(data);
        VerificationState.ErrorResult errorResult = VerificationState.ErrorResult.forError(error, null);
        ((EventDispatcher) listener).dispatch(new UpdateEvent(errorResult));
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        OtpPresenter.showOtpStep(handler, listener, callbackTarget, operationKey, 1, smType, addNewPhone);
    }
}
