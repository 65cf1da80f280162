/*
 * Receipt callback that sends both a success response and an error response to
 * OtpPresenter.validateOtpResult, together with the context captured at construction. The response
 * content therefore decides the outcome, not which method fired.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public class RequestCallback implements ReceiptCallback {

    public final OtpPresenter owner;
    public final VerificationState.FourDigitInput request;
    public final boolean isRetry;
    public final RespondentUser respondent;
    public final SmsType smType;
    public final boolean isSilent;
    public final TypePair callback;

    public RequestCallback(OtpPresenter owner, VerificationState.FourDigitInput request, boolean isRetry, RespondentUser respondent, SmsType smType, boolean isSilent, TypePair callback) {
        this.owner = owner;
        this.request = request;
        this.isRetry = isRetry;
        this.respondent = respondent;
        this.smType = smType;
        this.isSilent = isSilent;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject data) {
        // Identical to onReceiptReady, so both paths validate the same way.
        OtpPresenter.validateOtpResult(owner, data, request, isRetry, respondent, smType, isSilent, callback);
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        OtpPresenter.validateOtpResult(owner, data, request, isRetry, respondent, smType, isSilent, callback);
    }
}
