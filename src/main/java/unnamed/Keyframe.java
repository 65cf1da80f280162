/*
 * Pairs a mutable time with a non-null easing type for one keyframe.
 */
package unnamed;

import androidx.annotation.NonNull;

public class Keyframe implements KeyframeBase {
  public float time;
  public EasingType interpolator;

  public Keyframe(float time, @NonNull EasingType interpolator) {
    this.time = time;
    this.interpolator = interpolator;
  }
}
