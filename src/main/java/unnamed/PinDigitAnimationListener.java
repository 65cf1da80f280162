/*
 * Copies each animation frame's float value into the edit text's per-digit array at a fixed index
 * and requests a redraw, so the next draw uses the new value.
 */
package unnamed;

import android.animation.ValueAnimator;

import ar.bramevan.custom.widget.PinEntryEditText;

public class PinDigitAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final PinEntryEditText editText;
    public final int index;

    public PinDigitAnimationListener(PinEntryEditText editText, int index) {
        this.editText = editText;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other type fails this cast.
        Float scale = (Float) animator.getAnimatedValue();
        editText.digitAnimationValues[index] = scale;
        editText.invalidate();
    }
}
