package unnamed;

import androidx.annotation.NonNull;

/**
 * The resend countdown ran out: the code step's resend status becomes ResendEnabled, so the
 * screen offers to send the code again. Other steps are left as they are.
 */
public final class CountdownFinished extends Converter2<AutoValueAccountState, UserEvent> {

    @NonNull
    @Override
    public StateWithEffect<AutoValueAccountState, UserEvent> convert(AutoValueAccountState state) {
        VerificationState step = ((SmsChallengeState) state).step;
        Outcome2 resend = new ResendEnabled();
        if (step instanceof VerificationState.FourDigitInput) {
            return new StateWithEffect<>(state.withFormData(((VerificationState.FourDigitInput) step).toBuilder().setMessageIcon(resend).build()));
        }
        if (step instanceof VerificationState.SixDigitInput) {
            return new StateWithEffect<>(state.withFormData(((VerificationState.SixDigitInput) step).toBuilder().setMessageIcon(resend).build()));
        }
        return new StateWithEffect<>(state);
    }
}
