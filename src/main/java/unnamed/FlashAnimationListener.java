/*
 * Animator update listener that copies each animated float into a field of flashViewState and asks
 * the view to redraw, so the next draw reads the new value. postInvalidate lets the redraw request
 * be made from any thread.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.microblink.blinkid.fragment.overlay.components.feedback.view.SuccessFlashView;

public class FlashAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final SuccessFlashView.a flashViewState;
    public final View view;

    public FlashAnimationListener(SuccessFlashView.a flashViewState, View view) {
        this.flashViewState = flashViewState;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values, e.g. one built with ofFloat. Any
        // other type throws ClassCastException.
        float val = (float)animation.getAnimatedValue();
        flashViewState.llIIlIlIIl = val;
        view.postInvalidate();
    }
}
