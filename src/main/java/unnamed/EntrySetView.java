/*
 * Entry-set view over a CompactMap that reads and writes through to the map rather than copying
 * it. Each operation first checks whether the map has a delegate Map and, if so, forwards to that
 * map's entrySet. Otherwise it works directly on the map's key and value arrays, hash table and
 * link array. Clearing or removing through the view changes the backing map.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzcz;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EntrySetView extends AbstractSet {
    public final CompactMap backingMap;

    public EntrySetView(CompactMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(@NullableDecl Object o) {
        // Without a delegate, contains finds the key's index and then compares the stored value
        // with zzcz.equal. A matching key with a different value is therefore not contained.
        Map delegate = this.backingMap.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        int indexOf = this.backingMap.indexOf(entry.getKey());
        return indexOf != -1 && zzcz.equal(this.backingMap.valueArray[indexOf], entry.getValue());
    }

    @Override
    public final Iterator iterator() {
        CompactMap map = this.backingMap;
        Map delegate = map.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().iterator();
        }
        // Without a delegate, iteration runs through a PagedItemAdapter over the compact map
        // itself.
        return new PagedItemAdapter(map);
    }

    @Override
    public final boolean remove(@NullableDecl Object o) {
        Map delegate = this.backingMap.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        // An uninitialized map holds no entries, so there is nothing to remove.
        if (this.backingMap.isUninitialized()) {
            return false;
        }
        int mask = this.backingMap.hashTableMask();
        // removeMatching searches with the table mask for a slot holding both the key and the
        // value. A result of -1 means no such entry.
        int index = JsonUtils.removeMatching(entry.getKey(), entry.getValue(), mask, this.backingMap.hashTable, this.backingMap.links, this.backingMap.keyArray, this.backingMap.valueArray);
        if (index == -1) {
            return false;
        }
        // After the slot is removed, the size is decremented and onModified is called, so the
        // map's count and modification state stay in step with the arrays.
        this.backingMap.removeEntryAt(index, mask);
        this.backingMap.size--;
        this.backingMap.onModified();
        return true;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
