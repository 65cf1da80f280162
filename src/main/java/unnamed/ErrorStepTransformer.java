/*
 * Turns a scan state into the next state when an error event arrives. The change only happens
 * while the current step is a Success. With an error present, the step becomes a FatalError. With
 * no error, the validation is marked complete. Every other step is returned unchanged, wrapped in
 * a StateWithEffect.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

@AutoValue
public
abstract class ErrorStepTransformer extends Converter2 {

    @NonNull
    @Override
    public StateWithEffect convert(Object object) {
        // The incoming object must be a ScanState that is also a ValidationStateWrapper, or the
        // casts throw.
        ScanState scanState = (ScanState) object;
        ScanState newScanState;
        ValidationStateWrapper validationState = (ValidationStateWrapper) scanState;
        UiMessageState step = validationState.step;
        if (step instanceof UiMessageState.Success) {
            UiMessageState.Success currentState = (UiMessageState.Success) step;

            // Reads the error from the generated subclass, so this instance must be an
            // ErrorEvent.
            CMMError cmmError = ((ErrorEvent) this).error;
            if (cmmError != null) {
                // Only the code "INVALID_ID" counts as bad quality; a null cmmCode compares as
                // false.
                boolean isBadQuality = ("INVALID_ID").equals((($AutoValue_CMMError) cmmError).cmmCode);
                // The FatalError carries the error and, unless the id is invalid, a preview of the
                // current liveness capture
                FatalError fatalError = new FatalError(
                        cmmError,
                        isBadQuality ? null : new LivenessPreview(((LivenessPreview) currentState).livenessData
                                , ((LivenessPreview) currentState).bitmap, false),
                        false);
                // The builder copies the current state, so only the step is replaced.
                ScanState.Builder builder = scanState.toBuilder();
                builder.setStep(fatalError);
                newScanState = builder.build();
                return new StateWithEffect<>(newScanState);
            } else {
                ValidationStateWrapper.Builder builder = (ValidationStateWrapper.Builder) scanState.toBuilder();
                // This is the no-error path: the step is kept and only the completion flag is set.
                builder.isComplete = Boolean.TRUE;
                newScanState = builder.build();
                return new StateWithEffect<>(newScanState);
            }
        } else {
            // Any step other than Success passes through unchanged.
            return new StateWithEffect<>(scanState);
        }
    }
}
