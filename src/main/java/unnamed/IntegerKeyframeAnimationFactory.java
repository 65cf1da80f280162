/*
 * Holds a list of integer keyframes and creates a new IntegerKeyframeAnimation over its stored
 * values on each createAnimation call.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimationFactory extends MultiValueHolder<Integer, Integer> {
    public IntegerKeyframeAnimationFactory(List<Keyframe2<Integer>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(this.values);
    }
}
