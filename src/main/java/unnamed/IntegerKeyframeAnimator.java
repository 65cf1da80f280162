/*
 * Yields integer values for keyframe animation. It uses a value from the optional callback when
 * one is given, or else blends the keyframe's start and end values by progress clamped to 0..1.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends KeyframeAnimationBase {
  public IntegerKeyframeAnimator(List keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(Keyframe2 keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress);
  }

  /**
   * Interpolates between the keyframe's start and end values, unless the value callback
   * supplies a value of its own.
   */
  public int interpolateValue(Keyframe2<Integer> keyframe, float keyframeProgress) {
    // Both ends are required; either one being null throws IllegalStateException before the
    // callback is consulted.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    final int startValue = keyframe.startValue;
    final int endValue = keyframe.endValue;

    ValueCallback<Integer> valueCallback = this.valueCallback;
    if (valueCallback != null) {
      // The callback gets the frame range, both end values, the raw keyframe progress, the
      // interpolated progress and the overall progress field.
      Integer value = valueCallback.getValueInternal(
          keyframe.startFrame,
          keyframe.endFrame,
          startValue,
          endValue,
          keyframeProgress,
          getInterpolatedProgress(),
          progress);
      if (value != null) {
        return value;
      }
    }

    // Progress outside the range is clamped first, so 1.3 is passed on as 1 and −0.2 as 0.
    return ScreenUtils.interpolateColor(MathUtils.clampFloat(keyframeProgress, 0f, 1f), startValue, endValue);
  }
}
