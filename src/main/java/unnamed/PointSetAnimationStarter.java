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
        // A running animation is cancelled first so two animators never drive the view at once.
        if (this.view.llIIlIIlll != null) {
            PointSetView pointSetLayout = this.view;
            pointSetLayout.llIIlIIlll.cancel();
        }
        PointSetView pointSetLayout2 = this.view;
        // The start and end values use the same two fields in swapped order.
        pointSetLayout2.llIIlIIlll = ValueAnimator.ofObject(pointSetLayout2.new a(), new PointSetView.b(this.view.lllIIIlIlI, this.view.lIIIIIllll), new PointSetView.b(this.view.lIIIIIllll, this.view.lllIIIlIlI));
        // 250 ms with ease-in-out timing. The view itself is registered as the update listener.
        this.view.llIIlIIlll.setDuration(250L);
        this.view.llIIlIIlll.setInterpolator(new AccelerateDecelerateInterpolator());
        PointSetView pointSetLayout3 = this.view;
        pointSetLayout3.llIIlIIlll.addUpdateListener(pointSetLayout3);
        this.view.llIIlIIlll.start();
    }
}
