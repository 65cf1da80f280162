/*
 * Animator update listener that applies each animated value as the text size of a PIN entry
 * field's paint and then redraws the field.
 */
package unnamed;

import android.animation.ValueAnimator;

import ar.bramevan.custom.widget.PinEntryEditText;

public class PinTextSizeAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final PinEntryEditText pinEntry;


    public PinTextSizeAnimator(PinEntryEditText pinEntry){
        this.pinEntry = pinEntry;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        pinEntry.textPaint.setTextSize((Float) valueAnimator.getAnimatedValue());
        pinEntry.invalidate();
    }
}
