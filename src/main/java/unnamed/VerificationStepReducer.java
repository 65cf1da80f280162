/*
 * Turns an SMS challenge state into the next state, paired with an optional effect. When the
 * current step is a four- or six-digit input with a complete code, the step is rebuilt with its
 * message style set to verifying. The updated state is then paired with a PendingData or
 * LockedData effect that carries the user, the step, the entered code and two flags from the
 * state. Every other case wraps the state unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.RespondentUser;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VerificationStepReducer extends Converter2 {
    @Override
    @NonNull
    public StateWithEffect convert(Object state) {
        // The input must be both an AutoValueAccountState and a SmsChallengeState, or one of these
        // casts throws ClassCastException.
        AutoValueAccountState challengeState = (AutoValueAccountState) state;
        SmsChallengeState cs = (SmsChallengeState) challengeState;
        VerificationState vs = cs.step;
        StateWithEffect result;
        if (vs instanceof VerificationState.FourDigitInput) {
            VerificationState.FourDigitInput digitInput = (VerificationState.FourDigitInput) vs;
            // The step must also be a Code, or this cast throws.
            Code inputData = (Code) digitInput;
            // Nothing to do while a resend succeeded and the code is already being verified
            if (inputData.resendStatus instanceof Outcome2.Success && inputData.submitStatus == VerificationState2.verifying) {
                return new StateWithEffect<>(challengeState);
            }

            // While isFourDigits is false, the state is returned unchanged, so no verification
            // effect is produced until the code is complete.
            if (!digitInput.isFourDigits()) {
                return new StateWithEffect<>(challengeState);
            }

            VerificationState.FourDigitInput.FourDigitInputBuilder builder = digitInput.toBuilder();
            builder.setMessageStyle(VerificationState2.verifying);
            VerificationState.FourDigitInput verifyingStep = builder.build();
            RespondentUser user = cs.user;
            PendingData effect = new PendingData(user, verifyingStep, inputData.inputCode, challengeState.needsPhoneVerification(), cs.smType, challengeState.isAtmOperation());
            // The new state holds the verifying step, and the effect keeps the same step and the
            // entered code for whoever runs it.
            result = new StateWithEffect<>(challengeState.withFormData(verifyingStep), effect);
        } else if (vs instanceof VerificationState.SixDigitInput) {
            VerificationState.SixDigitInput digitInput = (VerificationState.SixDigitInput) vs;
            // As in the four-digit branch, the step must also be a CodeVerificationState, and the
            // same early returns apply, here checked with isSixDigits.
            CodeVerificationState inputData = (CodeVerificationState) digitInput;
            if (inputData.resendStatus instanceof Outcome2.Success && inputData.submitStatus == VerificationState2.verifying) {
                return new StateWithEffect<>(challengeState);
            }

            if (!digitInput.isSixDigits()) {
                return new StateWithEffect<>(challengeState);
            }

            VerificationState.SixDigitInput.SixDigitInputBuilder builder = digitInput.toBuilder();
            builder.setMessageStyle(VerificationState2.verifying);
            VerificationState.SixDigitInput verifyingStep = builder.build();
            RespondentUser user = cs.user;
            LockedData effect = new LockedData(user, verifyingStep, inputData.inputCode, challengeState.needsPhoneVerification(), cs.smType, challengeState.isAtmOperation());
            result = new StateWithEffect<>(challengeState.withFormData(verifyingStep), effect);
        } else {
            // Any other kind of step passes through untouched.
            result = new StateWithEffect<>(challengeState);
        }

        return result;
    }
}
