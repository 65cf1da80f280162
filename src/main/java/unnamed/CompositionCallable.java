/*
 * Loads a Lottie composition for a view on another thread, choosing the loader by the view's
 * cacheComposition flag.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class CompositionCallable implements Callable {
    public final LottieAnimationView animationView;
    public final String cacheKey;

    public CompositionCallable(LottieAnimationView animationView, String cacheKey) {
        this.animationView = animationView;
        this.cacheKey = cacheKey;
    }

    @Override
    public Object call() throws Exception {
        // The flag is read when call runs, not at construction. If it is false, fromAssetWithKey
        // gets an explicit null key.
        return animationView.cacheComposition ? CompositionLoader.fromAsset(animationView.getContext(), cacheKey) : CompositionLoader.fromAssetWithKey(animationView.getContext(), cacheKey, null);
    }
}
