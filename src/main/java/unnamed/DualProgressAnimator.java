/*
 * Drives two progress values from 0 to 1 over 600 ms. Both animators run together in one
 * AnimatorSet, and each update stores its value in a field and asks the view to redraw. The
 * constructor only builds the set; it is not started here.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class DualProgressAnimator {
  public float firstProgress = 0f;
  public float secondProgress = 0f;

  public int phase = 0;

  public final AnimatorSet animatorSet;

  public DualProgressAnimator(View view) {
    ValueAnimator firstAnimator = ValueAnimator.ofFloat(0F, 1F)
            .setDuration(600);
    firstAnimator.setInterpolator(new LinearInterpolator());
    firstAnimator.addUpdateListener(valueAnimator -> updateFirst(view, valueAnimator));

    ValueAnimator secondAnimator = ValueAnimator.ofFloat(0F, 1F)
            .setDuration(600);
    // No interpolator is set here, so this animator uses ValueAnimator's default
    // accelerate-decelerate timing, while the first runs linearly.
    secondAnimator.addUpdateListener(valueAnimator -> updateSecond(view, valueAnimator));

    this.animatorSet = new AnimatorSet();
    this.animatorSet.playTogether(secondAnimator, firstAnimator);
  }

  private void updateFirst(View view, ValueAnimator animator) {
    firstProgress = (float) animator.getAnimatedValue();
    // postInvalidate schedules a redraw on the UI thread, so this works even if the update arrives
    // on another thread.
    view.postInvalidate();
  }

  public final void updateSecond(View view, ValueAnimator animator) {
    // The second progress stops updating once it has reached its end value
    if (secondProgress != 1) {
      secondProgress = (float) animator.getAnimatedValue();
      view.postInvalidate();
    }
  }

  /**
   * isStarted is true from start until the set ends or is cancelled, including any start delay.
   */
  public final boolean isRunning() {
    return animatorSet.isStarted();
  }

}
