/*
 * Interpolates scale keyframes. A value callback may override the result; otherwise X and Y are
 * blended separately into one reused ScaleFactor.
 */
package unnamed;

import java.util.List;

public class ScaleXYKeyframeAnimation extends KeyframeAnimationBase {

    /**
     * This instance is reused on every frame, so a returned value changes on the next call;
     * callers that keep it must copy it.
     */
    public final ScaleFactor scaleXY = new ScaleFactor();

    public ScaleXYKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object interpolateValue(final Keyframe2 keyframe, final float keyframeProgress) {

        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        final ScaleFactor startTransform = (ScaleFactor) keyframe.startValue;
        final ScaleFactor endTransform = (ScaleFactor) keyframe.endValue;

        // Read once into a local, so the null check and the call use the same callback.
        final KeyframeValueCallback<ScaleFactor> valueCallback = this.valueCallback;
        ScaleFactor customValue = null;
        if (valueCallback != null) {
            customValue =
                    valueCallback.getValueInternal(

                            keyframe.startFrame, keyframe.endFrame, startTransform, endTransform, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
        }

        // A non-null custom value wins, and only when there is none is the shared instance
        // overwritten.
        if (customValue != null) {
            return customValue;
        } else {
            scaleXY.scaleX = MathUtils.lerpFloat(startTransform.scaleX, endTransform.scaleX, keyframeProgress);
            scaleXY.scaleY = MathUtils.lerpFloat(startTransform.scaleY, endTransform.scaleY, keyframeProgress);
            return scaleXY;
        }
    }
}
