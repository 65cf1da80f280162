/*
 * Iterates a map's entries by first draining a lazily created iterator over overflowEntries, then
 * walking entryList backwards from its end. pos starts at the list size and is decremented before
 * each read, so a list of 3 yields indexes 2, 1, 0. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator3 implements Iterator {

  public int pos;
  public Iterator entryIterator;

  public final EntryListMap map;

  public EntryIterator3(EntryListMap mapField, MapFieldOptions mapFieldOptions) {
    this.map = mapField;
    this.pos = this.map.entryList.size();
  }

  @Override
  public final boolean hasNext() {
    return (this.pos > 0 && this.pos <= this.map.entryList.size())
        || getEntryIterator().hasNext();
  }

  @Override
  public final Object next() {
    return (Map.Entry) (getEntryIterator().hasNext()
        ? getEntryIterator().next()
        : this.map.entryList.get(--this.pos));
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  public final Iterator getEntryIterator() {
    if (this.entryIterator == null) {
      this.entryIterator = this.map.overflowEntries.entrySet().iterator();
    }
    return this.entryIterator;
  }
}
