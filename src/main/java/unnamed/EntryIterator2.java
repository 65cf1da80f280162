/*
 * Read-only iterator over a small sorted map's entries. It first drains an iterator over the map's
 * descending overflow entries, then walks the entry list from its last index down to zero. Calling
 * remove throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator2 implements Iterator {
    public Iterator delegateIterator;
    public final SmallSortedMap owner;
    public int remaining;

    public EntryIterator2(SmallSortedMap owner, SmallSortedMapMarker marker) {
        this.owner = owner;
        // Starting at the list size makes the first list entry returned the last one in the list.
        this.remaining = this.owner.entryList.size();
    }

    @Override
    public final boolean hasNext() {
        // True while list entries remain or the overflow iterator still has entries.
        return this.remaining > 0 && this.remaining <= this.owner.entryList.size() || this.entryIterator().hasNext();
    }

    @Override
    public final Object next() {
        // remaining is decremented before indexing, so once the overflow entries are used up a
        // three-entry list yields indices 2, 1, 0.
        return this.entryIterator().hasNext() ? (Map.Entry) this.entryIterator().next() : (Map.Entry) this.owner.entryList.get(--this.remaining);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final Iterator entryIterator() {
        // The overflow iterator is created on first use and then reused, so later calls continue
        // where the last one stopped.
        if (this.delegateIterator == null) {
            this.delegateIterator = this.owner.descendingOverflowEntries.entrySet().iterator();
        }

        return this.delegateIterator;
    }
}
