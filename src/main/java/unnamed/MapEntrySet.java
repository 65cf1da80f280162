/*
 * Presents the entries of a SortedEntryMap as a live Set. Every operation reads or writes the
 * backing map, so a change through either view shows in the other. An entry is a member when the
 * map holds its key with an equal value. add and remove test that first, so their return value
 * tells whether anything changed.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class MapEntrySet extends AbstractSet {
    public final SortedEntryMap map;

    public MapEntrySet(SortedEntryMap sortedEntryMap, DefaultConstructorMarker marker) {
        this.map = sortedEntryMap;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Set, java.util.Collection
    public boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (!contains(entry)) {
            return false;
        }
        this.map.remove(entry.getKey());
        return true;
    }

    @Override
    public boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object current = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // Matches by identity or equals, so an entry with a null value also matches any key for
        // which the map returns null.
        return current == value || current != null && current.equals(value);
    }

    @Override
    public boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (contains(entry)) {
            return false;
        }
        SortedEntryMap sortedEntryMap = this.map;
        // The key must be Comparable, as the sorted map needs; any other key fails the cast.
        sortedEntryMap.putEntry((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this.map, null);
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
