/*
 * Holds a mutable map from string keys to string values and a cache flag that starts true, next to
 * an optional animation view and drawable, which the no-argument constructor leaves null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashMap;
import java.util.Map;

public class AnimationTextMap {
    public final Map<String, String> stringMap = new HashMap<>();
    public boolean cacheText = true;
    @Nullable
    public final LottieAnimationView animationView;
    @Nullable
    public final LottieDrawable drawable;

    @VisibleForTesting
    public AnimationTextMap() {
        this.animationView = null;
        this.drawable = null;
    }
}
