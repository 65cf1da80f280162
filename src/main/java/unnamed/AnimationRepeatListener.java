/*
 * Switches a capture button's spinner from its start animation to its sweep animation. It does
 * this the first time the animator it listens to repeats. When the sweep ends, the callback's
 * owner is told through onAnimationFinished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationRepeatListener extends AnimatorListenerAdapter {
    public final CaptureButtonAnimator.AnimatorCallback callback;
    public final CaptureButtonAnimator outer;

    public AnimationRepeatListener(CaptureButtonAnimator captureButtonAnimator, CaptureButtonAnimator.AnimatorCallback animatorCallback) {
        this.outer = captureButtonAnimator;
        this.callback = animatorCallback;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // The start animator is cancelled first so it cannot keep running alongside the sweep.
        this.outer.spinnerStartAnimator.cancel();
        // Clearing the listeners before adding one means each repeat leaves the sweep with exactly
        // one end listener. Restarting it never stacks duplicate finish notifications.
        this.outer.spinnerSweepAnimator.removeAllListeners();
        this.outer.spinnerSweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ((AnimatorEndCallback) AnimationRepeatListener.this.callback).owner.animationListener.onAnimationFinished();
            }
        });
        this.outer.spinnerSweepAnimator.start();
    }
}
