/*
 * Fades out a viewfinder. The shape view's inner alpha goes from 0.67 to 0 while the hint and icon
 * views go from 1 to 0, all together over durationMs. A final step is handed to EndActionListener.
 * That step pins the inner alpha at 0, hides the icon and hint, and then runs the optional
 * endAction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.microblink.blinkid.view.viewfinder.ViewfinderShapeView;

import java.util.ArrayList;

/**
 * Helper runnable that runs fade out animation on the underlying {@link ViewfinderShapeView}
 */
public final class ViewfinderFadeRunnable implements Runnable {

    public final ViewfinderHost owner;
    public final long durationMs;
    public final Runnable endAction;

    public ViewfinderFadeRunnable(ViewfinderHost owner, long durationMs, Runnable endAction) {
        this.owner = owner;
        this.durationMs = durationMs;
        this.endAction = endAction;
    }

    @Override
    public final void run() {
        final Runnable finalFadeRunnable = new Runnable() {
            @Override
            public void run() {
                // INVISIBLE, unlike GONE, keeps the space these views take in the layout.
                owner.shapeView.setInnerAlpha(0f);
                owner.iconView.setVisibility(View.INVISIBLE);
                owner.hintView.setVisibility(View.INVISIBLE);
                if (endAction != null) {
                    endAction.run();
                }
            }
        };
        ViewfinderShapeView shapeView = owner.shapeView;
        View[] staticViews = {owner.hintView, owner.iconView};
        ArrayList<Animator> animators = new ArrayList<Animator>();
        // innerAlpha is animated by property name, so ObjectAnimator needs ViewfinderShapeView to
        // provide a setInnerAlpha(float) setter.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(shapeView, "innerAlpha", 0.67f, 0.f);
        alphaAnim.setDuration(durationMs);
        animators.add(alphaAnim);
        for (View view : staticViews) {
            ObjectAnimator alphaStaticAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            alphaStaticAnim.setDuration(durationMs);
            animators.add(alphaStaticAnim);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new EndActionListener(finalFadeRunnable));
        animatorSet.start();
    }
}
