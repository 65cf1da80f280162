/*
 * Receipt callback that, whatever the outcome, calls OtpPresenter.retryAfterCheck with the same
 * captured arguments: presenter, four-digit input, respondent, flag, type pair, index and SMS
 * type. The response JSON is ignored in both paths, so success and error lead to the same
 * follow-up.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public class PaymentCallback implements ReceiptCallback {
    public final int index;
    public final VerificationState.FourDigitInput input;
    public final SmsType smsType;
    public final boolean bandera;
    public final OtpPresenter container;
    public final TypePair typePair;
    public final RespondentUser respondent;

    /**
     * The parameter order differs from the field order, so callers must pass the presenter first,
     * the flag fourth and the index sixth.
     */
    public PaymentCallback(OtpPresenter owner, VerificationState.FourDigitInput input, RespondentUser respondent, boolean bandera,
                    TypePair typePair, int index, SmsType smsType) {
        this.container = owner;
        this.input = input;
        this.respondent = respondent;
        this.bandera = bandera;
        this.typePair = typePair;
        this.index = index;
        this.smsType = smsType;
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        OtpPresenter.retryAfterCheck(container, this.input, this.respondent, this.bandera, this.typePair, index, smsType);
    }

    @Override
    public void onError(JsonObject json) {
        OtpPresenter.retryAfterCheck(container, this.input, this.respondent, this.bandera, this.typePair, index, smsType);
    }
}
