/*
 * Drives two progress values from 0 to 1 that a view reads while drawing. The fade runs 1400 ms
 * after a 400 ms delay, and the pulse runs 600 ms after a 2000 ms delay. Each animation update
 * stores its value and requests a redraw. Both run in one AnimatorSet; isStarted reports its
 * state, and nothing here starts it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ViewAnimationController {
    public float fadeProgress;
    public float pulseProgress;
    public final AnimatorSet animatorSet;
    public final ValueAnimator fadeAnimator;
    public final ValueAnimator pulseAnimator;

    public ViewAnimationController(final View view) {
        this.fadeProgress = 0.0f;
        this.pulseProgress = 0.0f;
        this.fadeAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(1400);
        this.fadeAnimator.setInterpolator(new FastOutSlowInInterpolator());
        this.fadeAnimator.setStartDelay(400);
        this.fadeAnimator.addUpdateListener(animation -> onFadeUpdate(view, animation));
        this.pulseAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f}).setDuration(600);
        this.pulseAnimator.setInterpolator(new FastOutSlowInInterpolator());
        this.pulseAnimator.setStartDelay(2000);
        this.pulseAnimator.addUpdateListener(animation -> ViewAnimationController.this.onPulseUpdate(view, animation));
        this.animatorSet = new AnimatorSet();
        // playTogether starts both animators at once, so only their delays offset them. The fade
        // spans 400 to 1800 ms and the pulse spans 2000 to 2600 ms, so the fade finishes before
        // the pulse begins.
        this.animatorSet.playTogether(new Animator[]{this.fadeAnimator, this.pulseAnimator});
    }

    private void onPulseUpdate(View view, ValueAnimator valueAnimator) {
        this.pulseProgress = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        // postInvalidate requests a redraw from any thread and is not limited to the UI thread.
        view.postInvalidate();
    }

    private void onFadeUpdate(View view, ValueAnimator valueAnimator) {
        this.fadeProgress = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        view.postInvalidate();
    }

    public final boolean isStarted() {
        return animatorSet.isStarted();
    }
}
