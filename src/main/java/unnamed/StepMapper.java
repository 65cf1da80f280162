/*
 * Converts an account state that must be an SmsChallengeState. When its step is a four-digit or
 * six-digit input, the step is rebuilt with a new StepOptions message icon and put back through
 * withFormData.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StepMapper extends Converter2<AutoValueAccountState, StateWithEffect> {
  @Override
  @NonNull
  public StateWithEffect convert(AutoValueAccountState state) {

    // A state of any other class throws ClassCastException here.
    VerificationState step = ((SmsChallengeState) state).step;
    if (step instanceof VerificationState.FourDigitInput) {
      VerificationState.FourDigitInput formData = (VerificationState.FourDigitInput) step;
      final VerificationState.FourDigitInput.FourDigitInputBuilder fourDigitInputBuilder = formData.toBuilder();
      fourDigitInputBuilder.setMessageIcon(new StepOptions());
      step = fourDigitInputBuilder.build();
      return new StateWithEffect<>(state.withFormData(step));
    } else if (step instanceof VerificationState.SixDigitInput) {
      VerificationState.SixDigitInput formData = (VerificationState.SixDigitInput) step;
      final VerificationState.SixDigitInput.SixDigitInputBuilder inputBuilder = formData.toBuilder();
      inputBuilder.setMessageIcon(new StepOptions());
      step = inputBuilder.build();
      return new StateWithEffect<>(state.withFormData(step));
    }

    // Reached for any other step, a null step included, since instanceof is false for null; the
    // state is returned unchanged.
    return new StateWithEffect<>(state);
  }
}
