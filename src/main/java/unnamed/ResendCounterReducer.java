/*
 * Turns a code-verification state into the next state plus an optional resend effect. For a
 * four-digit or six-digit input step whose resend is neither pending nor already successful, it
 * resets the counter message and the typed code, raises the retry count and pairs the updated
 * state with a resend effect. Every other case returns the state unchanged with no effect.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.RespondentUser;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ResendCounterReducer extends Converter2 {

  @NonNull
  @Override public StateWithEffect convert(Object loanParamsState) {
    // The input must be an AutoValueAccountState that is also a SmsChallengeState, or the casts throw
    // ClassCastException.
    AutoValueAccountState accountState = (AutoValueAccountState) loanParamsState;
    StateWithEffect result;
    SmsChallengeState state = (SmsChallengeState) accountState;
    VerificationState step = state.step;

    if (step instanceof VerificationState.FourDigitInput) {
      VerificationState.FourDigitInput input = (VerificationState.FourDigitInput) step;
      Outcome2 resendStatus = ((Code) input).resendStatus;
      // A resend already in flight or already done is not repeated, so a repeat request sends no
      // second code.
      if (resendStatus instanceof Outcome2.Pending || resendStatus instanceof Outcome2.Success) {
        result = new StateWithEffect(accountState);
      } else {
        VerificationState.FourDigitInput.FourDigitInputBuilder builder = input.toBuilder();
        builder.setMessageIcon(
            new WaitingCounterState(StatusTexts.inicialCounterTextValue));
        builder.setInputCode("");
        // The retry count is the previous envios plus one, so envios 2 gives 3.
        builder.setRetryCount(((Code) input).envios + 1);
        final VerificationState.FourDigitInput newInput = builder.build();
        RespondentUser user = state.user;
        SmsType smType = state.smType;
        // The effect carries the rebuilt input, so the resend sees the cleared code and the new
        // count.
        result = new StateWithEffect(
            accountState.withFormData(newInput),
            new ResendCode(user, newInput, smType));
      }
    } else if (step instanceof VerificationState.SixDigitInput) {
      // Same as the four-digit path, but emits a ResendCodeData instead of ResendCode.
      VerificationState.SixDigitInput input = (VerificationState.SixDigitInput) step;
      Outcome2 resendStatus = ((CodeVerificationState) input).resendStatus;
      if (resendStatus instanceof Outcome2.Pending || resendStatus instanceof Outcome2.Success) {
        result = new StateWithEffect(accountState);
      } else {
        VerificationState.SixDigitInput.SixDigitInputBuilder builder = input.toBuilder();
        builder.setMessageIcon(
            new WaitingCounterState(StatusTexts.inicialCounterTextValue));
        builder.setInputCode("");
        builder.setRetryCount(((CodeVerificationState) input).envios + 1);
        final VerificationState.SixDigitInput newInput = builder.build();
        RespondentUser user = state.user;
        SmsType smType = state.smType;
        result = new StateWithEffect(
            accountState.withFormData(newInput),
            new ResendCodeData(user, newInput, smType));
      }
    } else {
      // Any step that is neither input kind passes through with no effect.
      result = new StateWithEffect(accountState);
    }

    return result;
  }
}
