package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.RespondentUser;

/**
 * Effect of submitting a complete four-digit code: the user, the step now verifying, the typed
 * code, whether the customer's contact must be modified after a valid code, the challenge type and
 * whether the check was for an ATM operation. OtpPresenter verifies the code when it receives it.
 */
public final class SubmitFourDigitCodeEffect extends UserEvent.Pending {
    public final RespondentUser respondentUser;
    public final VerificationState.FourDigitInput step;
    public final String code;
    public final boolean mustModifyCustomer;
    @Nullable
    public final SmsType smType;
    public final boolean checkWasForATM;

    public SubmitFourDigitCodeEffect(RespondentUser respondentUser, VerificationState.FourDigitInput step, String code, boolean mustModifyCustomer, @Nullable SmsType smType, boolean checkWasForATM) {
        this.respondentUser = respondentUser;
        this.step = step;
        this.code = code;
        this.mustModifyCustomer = mustModifyCustomer;
        this.smType = smType;
        this.checkWasForATM = checkWasForATM;
    }
}
