package unnamed;

import androidx.annotation.NonNull;

/**
 * One tick of the resend countdown: the code step's resend status becomes a waiting counter
 * showing the remaining time (CountdownTick carries the text). Other steps are left as they are.
 */
public abstract class Tick extends Converter2<AutoValueAccountState, UserEvent> {

    @NonNull
    @Override
    public StateWithEffect<AutoValueAccountState, UserEvent> convert(AutoValueAccountState state) {
        VerificationState step = ((SmsChallengeState) state).step;
        Outcome2 counter = new WaitingCounterState(((CountdownTick) this).countdownValue);
        if (step instanceof VerificationState.FourDigitInput) {
            return new StateWithEffect<>(state.withFormData(((VerificationState.FourDigitInput) step).toBuilder().setMessageIcon(counter).build()));
        }
        if (step instanceof VerificationState.SixDigitInput) {
            return new StateWithEffect<>(state.withFormData(((VerificationState.SixDigitInput) step).toBuilder().setMessageIcon(counter).build()));
        }
        return new StateWithEffect<>(state);
    }
}
