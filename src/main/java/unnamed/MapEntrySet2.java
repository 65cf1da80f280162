/*
 * Presents a SortedArrayMap as a set of Map.Entry objects whose edits write straight through to
 * the map. An entry is a member when the map holds the entry's value under the entry's key. add
 * stores a pairing that is not yet there, and remove deletes the key only when its value matches.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet2 extends AbstractSet {

    public final SortedArrayMap map;

    public MapEntrySet2(SortedArrayMap treemap1, AccessMarker marker) {
        map = treemap1;
    }

    @Override
    public boolean add(Object e) {
        e = (Map.Entry) e;
        if (!contains(e)) {
            Map.Entry entry = (Map.Entry) e;
            // Keys must be Comparable; any other key fails this cast with a ClassCastException.
            map.put((Comparable) entry.getKey(), entry.getValue());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(Object e) {
        Map.Entry entry = (Map.Entry) e;
        Object obj = map.get(entry.getKey());
        Object value = entry.getValue();
        // Two nulls count as a match, so an entry with a null value is reported as contained
        // whenever get returns null for its key.
        return obj == value || obj != null && obj.equals(value);
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(map, null);
    }

    @Override
    public boolean remove(Object e) {
        e = (Map.Entry) e;
        if (contains(e)) {
            map.remove(((Map.Entry) e).getKey());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int size() {
        return map.size();
    }
}
