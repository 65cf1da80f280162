package unnamed;

import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds the frame listeners, per-layer render time stats and a comparator for sorting. Tracking
 * starts off.
 */
public class FrameTimingListenerRegistry {

    /**
     * Listener for receiving frame timing callbacks.
     */
    public interface FrameListener {
        void onFrame(float frameTimeMs);
    }

    /**
     * Whether tracking is currently enabled.
     */
    public boolean enabled = false;

    /**
     * Set of registered frame listeners
     */
    public final Set<FrameListener> frameListeners = new ArraySet<>();

    /**
     * Map of layer names to their render time statistics.
     */
    public final Map<String, RenderTimeStats> layerRenderTimes = new HashMap<>();

    /**
     * Orders pairs by their float value, largest first.
     */
    public final Comparator<Pair<String, Float>> floatComparator = new Comparator<Pair<String, Float>>() {
        // Sorts in descending order, so {a=2.0, b=5.0} becomes b, a. Ties and NaN both return 0. A
        // null value fails when unboxed.
        @Override
        public int compare(Pair<String, Float> first, Pair<String, Float> second) {
            float firstValue = first.second;
            float secondValue = second.second;
            if (secondValue > firstValue) {
                return 1;
            } else if (firstValue > secondValue) {
                return -1;
            }
            return 0;
        }
    };
}
