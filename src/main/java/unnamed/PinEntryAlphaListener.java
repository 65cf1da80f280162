/*
 * Applies each animation frame's value as the alpha of the PIN entry's alphaTarget, so the alpha
 * changes in step with a ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;

import ar.bramevan.custom.widget.PinEntryEditText;

public class PinEntryAlphaListener implements ValueAnimator.AnimatorUpdateListener {

	public final PinEntryEditText pinEntry;

	public PinEntryAlphaListener(PinEntryEditText pinEntry) {
		super();
		this.pinEntry = pinEntry;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// The cast requires an animator that produces Integer values, as ValueAnimator.ofInt does.
		Integer alphaValue = (Integer) valueAnimator.getAnimatedValue();
		this.pinEntry.alphaTarget.setAlpha(alphaValue);
	}

}
