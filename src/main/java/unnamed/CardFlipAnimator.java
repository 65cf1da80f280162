/*
 * Plays a two-stage flip on an ImageView. The first inflated animation runs while the overlay's
 * front drawable is shown, and when it ends the view switches to the back drawable and the second
 * animation starts. flipAnimator holds whichever stage was started most recently, and that is the
 * stage cancel stops.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.microblink.blinkid.library.R;

public class CardFlipAnimator implements ImageLoadHandle {
    public AnimatorSet flipAnimator;

    public CardFlipAnimator() {

    }

    @Override
    public void display(final ImageView imageView, final BlinkCardReticleOverlay overlay) {
        final Context context = imageView.getContext();
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(overlay.cardFrontDrawable);
        // Rotation is reset so that a view left mid-flip by an earlier call starts again from a
        // flat pose.
        imageView.setRotationX(0);
        imageView.setRotationY(0);
        flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip_1);
        flipAnimator.setTarget(imageView);
        flipAnimator.start();
        flipAnimator.addListener(new AnimatorListenerAdapter() {

            // Swap drawable and play second half at the end of first half
            @Override
            public void onAnimationEnd(final Animator animation) {
                flipAnimator.removeAllListeners();
                imageView.setImageDrawable(overlay.cardBackDrawable);
                flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip_2);
                flipAnimator.setTarget(imageView);
                flipAnimator.start();
            }

        });
    }

    @Override
    public void cancel() {
        if (flipAnimator != null) {
            // Listeners are removed before end(), because end() fires onAnimationEnd, which would
            // otherwise swap the drawable and start the second half.
            flipAnimator.removeAllListeners();
            flipAnimator.end();
            flipAnimator.cancel();
        }
    }

}
