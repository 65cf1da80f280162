/*
 * Adapts a Runnable to animator callbacks. Only onAnimationEnd is overridden, so the action runs
 * once per end. Animator also calls onAnimationEnd after a cancel, so the action runs for
 * cancelled animations too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

/**
 * Runs the given action when the animation ends.
 */
public final class EndActionListener extends AnimatorListenerAdapter {
    @NonNull
    public final Runnable endAction;

    public EndActionListener(@NonNull Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        endAction.run();
    }
}
