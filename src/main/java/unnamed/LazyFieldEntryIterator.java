/*
 * Walks an iterator of map entries, returning each entry as it is unless its value is a zzcr;
 * hasNext and remove delegate to the wrapped iterator, so remove acts on whatever that iterator
 * walks.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcr;

import java.util.Iterator;
import java.util.Map;

public final class LazyFieldEntryIterator<K> implements Iterator {
   public Iterator<Map.Entry<K, Object>> entryIterator;

   public LazyFieldEntryIterator(Iterator<Map.Entry<K, Object>> entryIterator) {
      this.entryIterator = entryIterator;
   }

   @Override
   public final boolean hasNext() {
      return this.entryIterator.hasNext();
   }

   @Override
   public final Object next() {
      Map.Entry entry = this.entryIterator.next();
      // lazily parsed values are wrapped so they can be resolved on access
      return entry.getValue() instanceof zzcr ? new LazyFieldEntry2<>(entry, null) : entry;
   }

   @Override
   public final void remove() {
      this.entryIterator.remove();
   }
}
