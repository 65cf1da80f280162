/*
 * Immutable fill settings (name, enabled flag, fill rule, optional color and opacity sources,
 * hidden flag); create turns them into a FillContent bound to a drawable and a layer.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements LayerFactory {

    @Nullable
    public final IntegerKeyframeSource color;

    @Nullable
    public final IntegerKeyframeAnimationFactory opacity;

    public final Path.FillType fillType;

    public final String name;

    public final boolean fillEnabled;

    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, @Nullable IntegerKeyframeSource color, @Nullable IntegerKeyframeAnimationFactory opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public ContentItem create(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // The FillContent gets this object and reads the settings from it.
        return new FillContent(lottieDrawable, baseLayer, this);
    }

    @Override
    public String toString() {
        // Only fillEnabled is printed, and the color label stays empty, for example
        // "ShapeFill{color=, fillEnabled=true}".
        return StringBuilderUtils.newBuilder("ShapeFill{color=, fillEnabled=").append(this.fillEnabled).append('}').toString();
    }
}
