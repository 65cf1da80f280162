/*
 * Holds a repeater's settings (copy count, offset, transform and hidden flag) in final fields. As
 * a LayerFactory, it turns them into a RepeaterItem bound to the given drawable and layer.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Data class for a repeater.
 */
 public class RepeaterContent implements LayerFactory {
  public final String name;

  public final FloatKeyframeSet copies;
  public final FloatKeyframeSet offset;
  public final TransformData transform;
  public final boolean hidden;

 public RepeaterContent(
      String name,
      FloatKeyframeSet copies,
      FloatKeyframeSet offset,
      TransformData transform,
      boolean hidden) {
    this.name = name;
    this.copies = copies;
    this.offset = offset;
    this.transform = transform;
    this.hidden = hidden;
  }

  @Nullable
  @Override
  public ContentItem create(LottieDrawable drawable, BaseLayer layer) {
    // Always returns a new item despite @Nullable, and passes itself so the item gets these
    // settings.
    return new RepeaterItem(drawable, layer, this);
  }

}
