/*
 * Plays a two-stage card flip on an ImageView: the first animator shows the overlay's front
 * drawable, and when it ends a listener swaps in the back drawable and starts the second animator,
 * stored in the same field. cancel stops whichever stage that field holds at the time.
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

public class CardFlipAnimator2 implements ImageLoader {
    public AnimatorSet flipAnimator;

    @Override
    public void load(final ImageView imageView, final ReticleOverlayView overlay) {
        // The context is captured here so the end listener can inflate the second animator.
        final Context context = imageView.getContext();
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(overlay.cardFrontDrawable);
        // Resets any rotation left over from an earlier flip, so each run starts flat.
        imageView.setRotationX(0);
        imageView.setRotationY(0);

        flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.mb_card_flip_1);
        flipAnimator.setTarget(imageView);
        flipAnimator.start();
        flipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // Second half of the flip shows the back of the card.
                flipAnimator.removeAllListeners();
                // The same field now refers to the second animator, so cancel reaches this stage
                // too.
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
            // otherwise start the back half.
            flipAnimator.removeAllListeners();
            flipAnimator.end();
            flipAnimator.cancel();
        }
    }
}
