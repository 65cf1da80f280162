/*
 * Keyframe animation with no keyframes: every value comes from the installed value callback, and
 * progress is just stored and passed through.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class ConstantValueAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  public final FrameInfo<A> frameInfo = new FrameInfo<>();
  public final A valueCallbackValue;

  public ConstantValueAnimation(KeyframeValueHolder<A> bundle, @Nullable A valueFactory) {
    // The empty keyframe list means getValueAtProgress below never reads a real keyframe.
    super(Collections.<Keyframe2<K>>emptyList());
    setValueCallback(bundle);
    this.valueCallbackValue = valueFactory;
  }

  @Override
  @SuppressWarnings("unchecked")
  public A getValue() {
    // Passes 0 as both start and end frame, valueCallbackValue as both start and end value, and
    // the current progress for all three progress arguments.
    return (A) valueCallback
        .getValueInternal(0.0f, 0.0f, valueCallbackValue,
            valueCallbackValue, progress, progress, progress);
  }

  @Override
  public A getValueAtProgress(Keyframe2<K> keyframe, float keyframeProgress) {
    return getValue();
  }

  /**
   * Listeners are notified only when a value callback is set.
   */
  @Override public void onUpdate() {
    if (valueCallback != null) {
      super.onUpdate();
    }
  }

  /**
   * Stores progress directly, with no base-class notification, so onUpdate must be called
   * separately.
   */
  @Override public void setProgress(float progress) {
    this.progress = progress;
  }

  @Override public float getMaxProgress() {
    return 1;
  }
}
