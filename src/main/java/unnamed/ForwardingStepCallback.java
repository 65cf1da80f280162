/*
 * Captures the arguments of a code-resend step and hands all of them to
 * OtpPresenter.retryAfterCustomerCheck, whether the call returns a receipt or an error receipt, so
 * the retry goes ahead regardless of the outcome.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public class ForwardingStepCallback implements ReceiptCallback {
    public final OtpPresenter flow;
    public final VerificationState.SixDigitInput step;
    public final RespondentUser user;
    public final boolean smsFlag;
    public final TypePair resendListener;
    public final int index;
    public final SmsType smType;

    public ForwardingStepCallback(OtpPresenter flow, VerificationState.SixDigitInput step, RespondentUser user, boolean smsFlag, TypePair resendListener, int index, SmsType smType) {
        this.flow = flow;
        this.step = step;
        this.user = user;
        this.smsFlag = smsFlag;
        this.resendListener = resendListener;
        this.index = index;
        this.smType = smType;
    }

    @Override public void onReceiptReady(JsonObject receipt) {
        OtpPresenter.retryAfterCustomerCheck(flow, step, user, smsFlag, resendListener, index, smType);
    }

    /**
     * The error path makes the same call with the same values; the error receipt, like the receipt
     * above, is ignored.
     */
    @Override public void onError(JsonObject errorReceipt) {
        OtpPresenter.retryAfterCustomerCheck(flow, step, user, smsFlag, resendListener, index, smType);
    }
}
