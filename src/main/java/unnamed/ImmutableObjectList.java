/*
 * Presents a plain object array as an immutable list that always covers the whole array, from
 * index 0 to its length. The constructor stores the array reference as given. Reads, copying,
 * iteration and the backing-array accessors all work from that same array.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.ListIterator;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * {@link ImmutableList} backed by a plain object array.
 */
@GwtCompatible(emulated = true, serializable = true)
public class ImmutableObjectList<E> extends ImmutableList<E> {

  public static final ImmutableList<Object> EMPTY = new ImmutableObjectList<>(new Object[0]);

  @VisibleForTesting public final transient Object[] elements;


  public ImmutableObjectList(Object[] elements) {
    this.elements = elements;
  }

  @Override
  public int copyIntoArray(Object[] dst, int dstOff) {
    // Copies every element into dst starting at dstOff and returns the next free position. For
    // example, 3 elements at dstOff 2 return 5. dst must have room, or arraycopy throws.
    System.arraycopy(elements, 0, dst, dstOff, elements.length);
    return dstOff + elements.length;
  }

  @Override
  public Object[] backingArray() {
    return elements;
  }

  @Override
  public int backingArrayStart() {
    return 0;
  }

  @Override
  public int backingArrayEnd() {
    return elements.length;
  }

  @Override
  public E get(int index) {
    return (E) elements[index];
  }

  @Override
  public IndexedListIterator2<E> listIteratorAt(int index) {
    int length = elements.length;
    if (length < 0) {
      throw new IllegalArgumentException();
    }
    ArgumentChecks.checkPositionIndexes(0, length, elements.length);
    ArgumentChecks.checkPositionIndex(index, length);
    // An empty array gets the shared ElementsIterator.EMPTY and not a new iterator. Otherwise the
    // iterator covers 0..length and starts at index, which was just checked against length.
    return length == 0 ? (IndexedListIterator2<E>) ElementsIterator.EMPTY : new ElementsIterator<>(elements, 0, length, index);
  }

  @Override
  public ListIterator listIterator(int index) {
    return listIteratorAt(index);
  }

  @Override
  public int size() {
    return elements.length;
  }

  @Override
  public Spliterator<E> spliterator() {
    // The spliterator walks the array in order and reports it as immutable and ordered.
    return Spliterators.spliterator(elements, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
  }

}
