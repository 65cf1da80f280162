package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the incoming view when a slide starts and runs the end action when it ends.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final View viewToShow;
    public final Runnable endAction;

    public AnimatorEndListener(View viewToShow, Runnable endAction) {
        this.viewToShow = viewToShow;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        viewToShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        endAction.run();
    }
}
