/*
 * Animation listener tied to an OCR result dots view. When the animation ends it sets a flag on
 * that view to false; start and repeat do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.microblink.blinkid.view.ocrResult.OcrResultDotsView;

public class DotsAnimationListener implements Animation.AnimationListener {
    public final OcrResultDotsView dotsView;

    public DotsAnimationListener(OcrResultDotsView dotsView) {
        this.dotsView = dotsView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs only on end, so a repeating animation leaves the flag unchanged until it finally
        // stops.
        this.dotsView.IlIllIlllI = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
