/*
 * Turns a scan state into the next state plus an optional effect. A success step that is not yet
 * validating is rebuilt as validating, and a ValidateData effect is emitted. The effect carries
 * the state's user, both DNI tokens, retries, sm type, document type and the step's liveness data.
 * In every other case the state is returned unchanged with no effect.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.custom.challenge.toc_rnp.selfie.$AutoValue_RNPValidationParams;
import ar.bramevan.custom.challenge.toc_rnp.selfie.RNPValidationParams;

import com.google.auto.value.AutoValue;

@AutoValue
public class RnpValidationStepHandler extends Converter2 {

    @NonNull
    @Override
    public StateWithEffect convert(Object o) {
        // The state must be a ValidationStateWrapper, since its fields are read through that cast
        // here and below.
        ScanState scanState = (ScanState) o;
        UiMessageState step = ((ValidationStateWrapper) scanState).step;

        if (step instanceof UiMessageState.Success) {
            LivenessPreview message = (LivenessPreview) step;
            // This flag keeps validation from being requested twice. The rebuilt step carries
            // true, so a later call with that state falls through to the no-effect return.
            if (!message.isValidating) {
                message = new LivenessPreview(message.livenessData, message.bitmap, true);
                ScanState newState = scanState.toBuilder().setStep(message).build();

                RNPValidationParams validationParams = new $AutoValue_RNPValidationParams.Builder()
                        .setUser(((ValidationStateWrapper) scanState).user)
                        .setBackDniToken(((ValidationStateWrapper) scanState).backDniToken)
                        .setFrontDniToken(((ValidationStateWrapper) scanState).fronDniToken)
                        .setValidateRetries(((ValidationStateWrapper) scanState).validateRetries)
                        .setSmType(((ValidationStateWrapper) scanState).smType)
                        .setLivenessData(message.livenessData)
                        .setDocumentType(((ValidationStateWrapper) scanState).documentType)
                        .build();

                return new StateWithEffect<>(newState, new ValidateData(validationParams));
            }
        }
        return new StateWithEffect<>(scanState);
    }
}
