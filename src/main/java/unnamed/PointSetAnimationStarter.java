/*
 * A runnable that restarts a PointSetView animation. It cancels any animator already stored on the
 * view and creates a new 250 ms accelerate-decelerate animator between two point sets. It then
 * registers the view as the update listener and starts the animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.microblink.blinkid.view.viewfinder.points.PointSetView;

public final class PointSetAnimationStarter implements Runnable {

    public final PointSetView view;

    public PointSetAnimationStarter(PointSetView pointSetView) {
        this.view = pointSetView;
    }

    @Override
    public final void run() {
        // Cancelling first stops two animators from updating the same view at once.
        if (this.view.llIIlIIlll != null) {
            this.view.llIIlIIlll.cancel();
        }
        // The two PointSetView.b values take the same two view fields in swapped order for the
        // start and end values.
        this.view.llIIlIIlll = ValueAnimator.ofObject(this.view.new a(), new PointSetView.b(this.view.lllIIIlIlI, this.view.lIIIIIllll), new PointSetView.b(this.view.lIIIIIllll, this.view.lllIIIlIlI));
        this.view.llIIlIIlll.setDuration(250L);
        this.view.llIIlIIlll.setInterpolator(new AccelerateDecelerateInterpolator());
        this.view.llIIlIIlll.addUpdateListener(this.view);
        this.view.llIIlIIlll.start();
    }
}
