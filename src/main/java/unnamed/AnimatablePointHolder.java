/*
 * Holds PointF keyframes and, when asked, wraps the inherited values in a new PointValueAnimation
 * that maps points to points.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointHolder extends MultiValueHolder<PointF,     PointF> {

    public AnimatablePointHolder(List<FrameValue<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimation<PointF, PointF> buildAnimation() {
        return new PointValueAnimation(values);
    }
}
