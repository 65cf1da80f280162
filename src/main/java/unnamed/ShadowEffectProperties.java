/*
 * Holds the keyframe sources for a shadow effect's opacity, radius, color, direction and distance,
 * plus the key-name option tables for JsonReader2.
 */
package unnamed;

public class ShadowEffectProperties {
  public static final JsonReader2.JsonReaderOptions DROP_SHADOW_EFFECT_NAMES = JsonReader2.JsonReaderOptions.of("ef");
  public static final JsonReader2.JsonReaderOptions INNER_EFFECT_NAMES = JsonReader2.JsonReaderOptions.of("nm", "v");
  public FloatKeyframeSet opacity;
  public FloatKeyframeSet radius;
  public IntegerKeyframeSource color;
  public FloatKeyframeSet direction;
  public FloatKeyframeSet distance;
}
