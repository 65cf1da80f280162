/*
 * Iterates both ways over a fixed size with a cursor index from 0 to list. next and previous read
 * from the values list of IndexedListView2, so an instance must also be that type.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzeb;
import com.google.android.gms.internal.measurement.zzfw;

import java.util.NoSuchElementException;

public abstract class ListItr<E> extends zzfw<E> {
  @Override
  public final boolean hasNext() {
    return this.index < this.list;
  }

  @Override
  public final boolean hasPrevious() {
    return this.index > 0;
  }

  @Override
  public final E next() {
    if (!this.hasNext()) {
      throw new NoSuchElementException();
    } else {
      // Post-increment returns the element at the cursor, then moves it; with index 0 and size 2
      // it returns element 0 and leaves index 1.
      return (E) ((IndexedListView2)this).values.get(this.index++);
    }
  }

  @Override
  public final int nextIndex() {
    return this.index;
  }

  @Override
  public final E previous() {
    if (!this.hasPrevious()) {
      throw new NoSuchElementException();
    } else {
      // Pre-decrement means previous returns the same element that the last next returned.
      return (E) ((IndexedListView2)this).values.get(--this.index);
    }
  }

  @Override
  public final int previousIndex() {
    return this.index - 1;
  }
  public int index;
  /**
   * Holds the size given to the constructor.
   */
  public final int list;

  public ListItr(int size, int index) {
    zzeb.zzb(index, size);
    this.list = size;
    this.index = index;
  }
}
