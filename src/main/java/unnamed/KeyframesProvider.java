package unnamed;

import java.util.List;

/**
 * Supplies keyframes and the animation built from them.
 */
public interface KeyframesProvider<K, A> {
    /**
     * The animation built from the keyframes below.
     */
    BaseKeyframeAnimation<K, A> getValueCallback();

    List<Keyframe2<K>> getKeyframes();

    boolean isStatic();
}
