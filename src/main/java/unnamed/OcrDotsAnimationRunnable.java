/*
 * Starts each animation in the list on the dot at the same index of the view's IllIIIIllI array,
 * all in one pass.
 */
package unnamed;

import android.view.animation.Animation;

import com.microblink.blinkid.view.ocrResult.OcrResultDotsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable that starts the animation of each OCR result dot.
 */
public class OcrDotsAnimationRunnable implements Runnable {

    public final OcrResultDotsView view;

    public final List<Animation> animations;

    public OcrDotsAnimationRunnable(OcrResultDotsView view, ArrayList<Animation> animations) {
        this.view = view;
        this.animations = animations;
    }

    @Override
    public void run() {
        // The loop is bounded by the list size, so the dot array must hold at least that many
        // entries, or indexing throws.
        for (int i = 0; i < animations.size(); i++) {
            view.IllIIIIllI[i].startAnimation(animations.get(i));
        }
    }
}
