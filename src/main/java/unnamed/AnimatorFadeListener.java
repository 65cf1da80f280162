/*
 * Animator listener for a crossfade between two views. At start it makes both views visible, sets
 * the start view to 0.1 alpha and sets the end view fully opaque. At end it runs the given action.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public class AnimatorFadeListener implements Animator.AnimatorListener {

    public final Runnable endAction;
    public final View endView;
    public final View startView;

    public AnimatorFadeListener(View startView, View endView, Runnable endAction) {
        this.startView = startView;
        this.endView = endView;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        startView.setVisibility(View.VISIBLE);
        endView.setVisibility(View.VISIBLE);

        startView.setAlpha(0.1f);
        endView.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // endAction runs on every end callback; the cancel and repeat callbacks below are left
        // empty.
        endAction.run();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
