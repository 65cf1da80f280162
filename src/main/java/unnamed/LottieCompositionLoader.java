/*
 * Callable that loads a Lottie composition from a raw resource for a given view. The view's
 * context and its caching flag are read when call runs, not at construction, so the task can be
 * queued for later.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class LottieCompositionLoader implements Callable {
    public final LottieAnimationView animationView;
    public final int resId;

    public LottieCompositionLoader(LottieAnimationView animationView, int resId) {
        this.animationView = animationView;
        this.resId = resId;
    }

    @Override
    public Object call() throws Exception {
        // Only pass a cache key when the view caches its compositions
        if (this.animationView.cacheComposition) {
            Context context = this.animationView.getContext();
            return CompositionLoader.loadFromRawResource(context, resId, CompositionLoader.cacheKeyFor(context, resId));
        }
        // With caching off, the same loader is called with a null cache key instead of one derived
        // from the resource.
        return CompositionLoader.loadFromRawResource(this.animationView.getContext(), resId, null);
    }
}
