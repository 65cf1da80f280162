package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * Live view of the map's values. Size and clear act directly on the map.
 */
public final class MapValuesCollection extends AbstractCollection {
    public final MapBase map;

    public MapValuesCollection(MapBase map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Iterator iterator() {
        // Iterate the backing map's values when present, else fall back to the custom iterator
        Map delegate = this.map.getMap();
        return delegate != null ? delegate.values().iterator() : new MapIterator(this.map);
    }
}
