/*
 * Computes an integer keyframe value at a given progress: a value callback may supply the result,
 * otherwise the start and end ints are passed with progress to MathUtils.lerpInt.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimationBase {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe2 keyframe2, float progress) {
        return getIntValue(keyframe2, progress);
    }

    public int getIntValue(Keyframe2<Integer> keyframe2, float progress) {
        // Both ends must be present; a missing one throws IllegalStateException before any
        // callback runs.
        if (keyframe2.startValue == null || keyframe2.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A callback that returns null falls through to the interpolation below.
        if (this.valueCallback != null) {
            Integer value = (Integer) this.valueCallback.getValueInternal(keyframe2.startFrame, keyframe2.endFrame, keyframe2.startValue, keyframe2.endValue, progress, getLinearProgress(), this.currentProgress);
            if (value != null) {
                return value.intValue();
            }
        }
        // When startValueInt equals 784923401 it is filled from startValue once, so later calls
        // reuse the stored int; endValueInt is handled the same way.
        if (keyframe2.startValueInt == 784923401) {
            keyframe2.startValueInt = keyframe2.startValue.intValue();
        }
        int startValue = keyframe2.startValueInt;
        if (keyframe2.endValueInt == 784923401) {
            keyframe2.endValueInt = keyframe2.endValue.intValue();
        }
        return MathUtils.lerpInt(startValue, keyframe2.endValueInt, progress);
    }
}
