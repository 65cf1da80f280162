/*
 * Bidirectional list iterator whose cursor index lies between elements in the range 0 to size.
 * next reads at index and then advances, while previous steps back and then reads. Both read the
 * list of BackedListIterator, to which this object is cast.
 */
package unnamed;

import com.google.android.gms.internal.common.zzak;
import com.google.android.gms.internal.common.zzs;

import java.util.NoSuchElementException;

import org.jspecify.nullness.NullMarked;

@NullMarked
public abstract class IndexedListIterator extends zzak {
  public final int size;
  public int index;

  public IndexedListIterator(int size, int position) {
    zzs.zzb(position, size, "index");
    this.size = size;
    this.index = position;
  }

  @Override
  public final boolean hasNext() {
    // With size 3 and index 3, hasNext is false and hasPrevious is true, and previous returns
    // element 2.
    return index < size;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Elements are read from the list held by the only subclass
    return ((BackedListIterator) this).list.get(index++);
  }

  @Override
  public final int nextIndex() {
    return index;
  }

  @Override
  public final boolean hasPrevious() {
    return index > 0;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return ((BackedListIterator) this).list.get(--index);
  }

  @Override
  public final int previousIndex() {
    // At the start position 0 this gives -1.
    return index - 1;
  }
}
