/*
 * Builds a content item for a Lottie layer and may return null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public interface LayerFactory {
    @Nullable
    ContentItem create(LottieDrawable drawable, BaseLayer layer);
}
