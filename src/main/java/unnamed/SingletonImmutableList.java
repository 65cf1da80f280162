/*
 * Immutable list that holds exactly one non-null element. Both iterator methods hand out a
 * SingleElementIterator over it, and get accepts only index 0. subList returns either the shared
 * empty list or this list, because a one-element list has no other sublists.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Collections;
import java.util.Iterator;
import java.util.Spliterator;

@GwtCompatible(emulated = true, serializable = true)
public final class SingletonImmutableList<E> extends ImmutableList<E> {

    public final transient E element;

    public SingletonImmutableList(E element2) {
        // A null element is rejected here, so toString and the other methods can use the element
        // without checking it.
        if (element2 == null) {
            throw new NullPointerException();
        }
        this.element = element2;
    }

    @Override
    public ReadOnlyIterator<E> readOnlyIterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public E get(int index) {
        JsonPathUtils.checkElementIndex(index, 1);
        return this.element;
    }

    @Override
    public Iterator iterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        JsonPathUtils.checkPositionIndexes(fromIndex, toIndex, 1);
        // The ranges (0,0) and (1,1) are empty and give the shared empty list. The range (0,1) is
        // the whole list, so it returns this without copying.
        return fromIndex == toIndex ? (ImmutableList<E>) ArrayImmutableList.EMPTY : this;
    }

    @Override
    public Spliterator<E> spliterator() {
        return Collections.singleton(this.element).spliterator();
    }

    @Override
    public String toString() {
        // Prints the element between brackets, for example [abc], using the element's own
        // toString.
        return StringBuilderUtils.startWith('[').append(this.element.toString()).append(']').toString();
    }

    @Override
    public int size() {
        return 1;
    }
}
