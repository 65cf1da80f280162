/*
 * Exposes the keys of a MapBase as a live Set, so clear, contains, remove and size act on the
 * backing map. When delegateOrNull returns a Map, iteration and removal use that map's key set.
 * Otherwise iteration walks MapBase through ArrayItems, and removal uses removeEntry.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapKeySet extends AbstractSet {
    public final MapBase backingMap;

    public MapKeySet(MapBase MapBase) {
        super();
        this.backingMap = MapBase;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        MapBase abstractMapBase = this.backingMap;
        Map g = abstractMapBase.delegateOrNull();
        return g != null ? g.keySet().iterator() : new ArrayItems(abstractMapBase);
    }

    @Override
    public final boolean remove(@NullableDecl Object obj) {
        Map g = this.backingMap.delegateOrNull();
        // removeEntry signals an absent key with NOT_FOUND, so the result is true only when an
        // entry was actually removed.
        return g != null ? g.keySet().remove(obj) : this.backingMap.removeEntry(obj) != MapBase.NOT_FOUND;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
