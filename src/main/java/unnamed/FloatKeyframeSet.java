/*
 * Holds float keyframes and creates the evaluator that animates them.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeSet extends MultiValueHolder<Float, Float> {

    public FloatKeyframeSet() {
        // The no-argument form starts from the single value 0.0F.
        super(0.0F);
    }

    public FloatKeyframeSet(final List<Keyframe2<Float>> list) {
        super(list);
    }

    @Override
    public en4<Float, Float> getValueCallback() {
        // Each call makes a new evaluator over the current keyframe list.
        return new FloatKeyframeEvaluator(this.values);
    }
}
