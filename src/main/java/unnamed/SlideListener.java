package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the view when its animation starts and runs endAction when it ends.
 */
public class SlideListener implements Animator.AnimatorListener {

	/**
	 * The view being controlled
	 */
	public final View view;

	/**
	 * The action to run when the animation is complete
	 */
	public final Runnable endAction;

	/**
	 * Creates a slide listener for the view given the action given
	 * @param view the view to watch
	 * @param endAction the action to run when the animation is complete
	 */
	public SlideListener(View view, Runnable endAction) {
		this.view = view;
		this.endAction = endAction;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Animator also calls onAnimationEnd after a cancel, so endAction runs then too.
		this.endAction.run();
	}

	@Override
	public void onAnimationCancel(Animator animation) { }

	@Override
	public void onAnimationRepeat(Animator animation) { }
}
