/*
 * Holds a flip view, its animator set and a mutable, class-wide flip duration in milliseconds.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;

public class FlipAnimationHelper {

    public static long FLIP_DURATION_MS = 2300;
    public View flipView;
    public AnimatorSet flipAnimator;
}
