/*
 * Immutable holder of four optional animated properties: color and stroke as integer keyframe
 * sources, and stroke width and tracking as float keyframe sets. A null field means that property
 * is absent.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Defines the text properties used to style a text layer.
 */
public class TextStyle {
  @Nullable public final IntegerKeyframeSource color;
  @Nullable public final IntegerKeyframeSource stroke;
  @Nullable public final FloatKeyframeSet strokeWidth;
  @Nullable public final FloatKeyframeSet tracking;

  public TextStyle(
      @Nullable IntegerKeyframeSource color,
      @Nullable IntegerKeyframeSource stroke,
      @Nullable FloatKeyframeSet strokeWidth,
      @Nullable FloatKeyframeSet tracking) {
    this.color = color;
    this.stroke = stroke;
    this.strokeWidth = strokeWidth;
    this.tracking = tracking;
  }
}
