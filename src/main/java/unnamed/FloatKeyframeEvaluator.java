/*
 * Evaluates float keyframe animations, first letting an optional value holder supply the value,
 * and otherwise interpolating linearly between the keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeEvaluator extends KeyframeAnimationBase {
    public FloatKeyframeEvaluator(final List list) {
        super(list);
    }

    @Override
    public Object interpolate(final Keyframe2 keyframe, final float n) {
        // The generic entry point uses the float path so both give the same result.
        return this.interpolateFrame(keyframe, n);
    }

    public float getInterpolatedValue() {
        return this.interpolateFrame(this.getCurrentKeyframe(), this.getKeyframeProgress());
    }

    public float interpolateFrame(final Keyframe2<Float> keyframe, final float n) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            // Both ends are needed; a keyframe without start or end values cannot be interpolated.
            throw new IllegalStateException("Missing values for keyframe.");
        }
        final KeyframeValueHolder valueHolder = this.valueHolder;
        if (valueHolder != null) {
            // A non-null value from the holder overrides interpolation; a null falls through to
            // the default computation.
            final Float float1 = (Float)valueHolder.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, n, this.getLinearProgress(), this.progress);
            if (float1 != null) {
                return (float)float1;
            }
        }
        // The float field is copied from the boxed startValue only while it still equals this
        // constant, so later calls read the stored float.
        if (keyframe.startValueFloat == -3987645.8f) {
            keyframe.startValueFloat = keyframe.startValue;
        }
        final float startValueFloat = keyframe.startValueFloat;
        if (keyframe.endValueFloat == -3987645.8f) {
            keyframe.endValueFloat = keyframe.endValue;
        }
        // Linear interpolation by progress n; for example a start of 10, an end of 20 and n of 0.5
        // give 15.
        return MathUtils.lerpFloat(startValueFloat, keyframe.endValueFloat, n);
    }
}
