/*
 * Holds a fixed list of keyframes and serves it as a keyframe provider; a single value is wrapped
 * in a one-element list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class MultiValueHolder <V, O> implements KeyframesProvider<V, O> {

    public final List<Keyframe2<V>> values;

    public MultiValueHolder(V value) {
        this.values = Collections.singletonList(new Keyframe2<>(value));
    }

    public MultiValueHolder(List<Keyframe2<V>> values) {
        this.values = values;
    }

    @Override
    public List<Keyframe2<V>> getKeyframes() {
        return values;
    }

    @Override
    public boolean isStatic() {
        // An empty list counts as static, as does a single keyframe that is itself static; two or
        // more keyframes never do.
        return values.isEmpty() || (values.size() == 1 && values.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!values.isEmpty()) {
            sb.append("values=").append(Arrays.toString(values.toArray()));
        }
        return sb.toString();
    }

}
