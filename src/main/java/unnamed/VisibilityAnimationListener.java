/*
 * Ties an image's visibility to an animation: the image is visible when the animation starts and
 * invisible when it ends, keeping its layout space, and repeats change nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public class VisibilityAnimationListener implements Animation.AnimationListener{

    public final ImageView imageView;

    public VisibilityAnimationListener(ImageView imageView) {
        this.imageView = imageView;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
