/*
 * Iterates the entries of a SortedEntryMap: first every entry of overflowEntries, then entryList
 * from its last element back to its first. remove is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MixedEntryIterator implements Iterator {
  public int pos;
  public Iterator mapIterator;
  public final SortedEntryMap owner;

  public MixedEntryIterator(SortedEntryMap field, IteratorMarker mutableField) {
    this.owner = field;
    // pos starts at the list size and counts down. The IteratorMarker argument is ignored.
    this.pos = this.owner.entryList.size();
  }

  public final Iterator getMapIterator() {
    // Created on first use and reused afterwards, so the map is read only once iteration begins.
    if (this.mapIterator == null) {
      this.mapIterator = this.owner.overflowEntries.entrySet().iterator();
    }

    return this.mapIterator;
  }

  @Override
  public final boolean hasNext() {
    // With a list of size 3, pos moves through 3, 2, 1 and 0, and next reads indices 2, 1 and 0.
    return this.pos > 0 && this.pos <= this.owner.entryList.size() || getMapIterator().hasNext();
  }

  @Override
  public final Object next() {
      if (getMapIterator().hasNext()) {
         return (Map.Entry)getMapIterator().next();
      } else {
         int index = this.pos - 1;
         this.pos = index;
         return (Map.Entry) this.owner.entryList.get(index);
      }
  }

  @Override
  public final void remove() {
     throw new UnsupportedOperationException();
  }
}
