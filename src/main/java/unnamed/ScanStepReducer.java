/*
 * Turns a ScanState into a StateWithEffect. A Success step is replaced by a liveness preview
 * carrying this reducer's bitmap, or by a fatal unknown-error step when no bitmap is present. Any
 * other step passes through unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ScanStepReducer extends Converter2 {

    @Override
    @NonNull
    public StateWithEffect convert(@NonNull Object tmp) {
        ScanState before = (ScanState) tmp;
        // The step is read by casting the input to ValidationStateWrapper, and the bitmap by
        // casting this to ShowPreview, so both objects must be those types.
        UiMessageState newStep = ((ValidationStateWrapper) before).step;
        ScanState newState;
        if (!(newStep  instanceof UiMessageState.Success)) {
            // not at the success step: the state stays as it is
            newState = before;
        } else {
            UiMessageState.Success step = (UiMessageState.Success) newStep;
            Bitmap bitmap = ((ShowPreview) this).bitmap;
            UiMessageState updatedStep;
            if (bitmap != null) {
                // same liveness data, now with the captured bitmap
                LivenessPreview liveness = (LivenessPreview) step;
                updatedStep = new LivenessPreview(liveness.livenessData, bitmap, liveness.isValidating);
            } else {
                updatedStep = new FatalError(CommonHelpers.buildCMMError(R.string.generic_unknown_error), null, Boolean.FALSE);
            }
            ScanState.Builder builder = before.toBuilder();
            builder.setStep(updatedStep);
            newState = builder.build();
        }
        return new StateWithEffect<>(newState);
        
    }

}
