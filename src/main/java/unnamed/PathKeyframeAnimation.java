/*
 * A keyframe holder for path values; its value callback is an EndValueKeyframe built over the
 * stored values.
 */
package unnamed;

import java.util.List;

public class PathKeyframeAnimation extends MultiValueHolder<KeyframeValue, KeyframeValue> {

    public PathKeyframeAnimation(List<Keyframe2<KeyframeValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation getValueCallback() {
        return new EndValueKeyframe(this.values);
    }
}
