package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * If the last step resulted in an error, the form data is reset.
 */
@AutoValue
public abstract class StepTransformer extends Converter2 {

    @Override
    @NonNull
    public StateWithEffect convert(final Object state) {

        SmsChallengeState s = (SmsChallengeState) state;
        // Only an error step clears the form data; any other step returns the state unchanged.
        if (s.step instanceof VerificationState.ErrorResult) {
            return new StateWithEffect<>(s.withFormData(VerificationState.MessagesResult.empty()));
        }
        return new StateWithEffect<>(s);
    }
}
