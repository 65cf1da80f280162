/*
 * Gives a SmallArrayMap an entry set whose iterator() returns a new EntryIterator2 over the same
 * map on each call.
 */
package unnamed;

import java.util.Iterator;

public final class FieldIterableList extends MapEntrySet {
    public final SmallArrayMap map;

    public FieldIterableList(SmallArrayMap smallArrayMap, EntrySetMarker marker) {
        super(smallArrayMap, null);
        this.map = smallArrayMap;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator2(this.map, null);
    }

}
