/*
 * Holds each keyframe's start value until progress is exactly 1, then switches to its end value if
 * one exists, so values jump rather than blend.
 */
package unnamed;

import java.util.List;

public class EndValueKeyframe extends KeyframeAnimationBase {
  public EndValueKeyframe(List<? extends Keyframe2<KeyframeValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(Keyframe2 keyframe, float keyframeProgress) {
    if (keyframeProgress == 1 && keyframe.endValue != null) {
      return (KeyframeValue) keyframe.endValue;
    }
    return (KeyframeValue) keyframe.startValue;
  }
}
