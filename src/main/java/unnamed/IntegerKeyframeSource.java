/*
 * Holds integer keyframes and builds a new IntegerKeyframeAnimator over the inherited values on
 * each createAnimation call.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeSource extends MultiValueHolder<Integer, Integer> {
    public IntegerKeyframeSource(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimator(this.values);
    }
}
