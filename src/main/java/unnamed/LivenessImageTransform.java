/*
 * Turns a ScanState into a new state whose step is a LivenessPreview of the preview data, with the
 * second argument null and the flag false. It pairs that state with a LivenessEvent that carries
 * the same data and the target width and height. The result is returned as a StateWithEffect.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.custom.challenge.toc_rnp.selfie.LivenessData;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LivenessImageTransform extends Converter2 {

	@NonNull
	@Override
	public StateWithEffect convert(Object input) {
		// If the input is not a ScanState, this cast throws ClassCastException.
		ScanState screenState = (ScanState) input;
		// Works because PreparePreview is the only concrete type holding data
		// and sizes.
		PreparePreview previewEvent = (PreparePreview) this;
		LivenessData data = previewEvent.data;
		LivenessPreview stepData = new LivenessPreview(data, null, false);
		ScanState.Builder state = screenState.toBuilder();
		state.setStep(stepData);
		ScanState newState = state.build();
		LivenessData eventData = previewEvent.data;
		int width = previewEvent.dstWidth;
		int height = previewEvent.dstHeight;
		// The event takes its width and height from the preview's dstWidth and dstHeight, not from
		// the screen state.
		LivenessEvent event = new LivenessEvent(eventData, width, height);
		return new StateWithEffect<>(newState, event);
	}
}
