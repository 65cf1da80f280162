/*
 * Walks the values of each map in an iterable of maps, one map after another in the iterable's
 * order. fillNext keeps at most one value buffered in next, and moves to the next map's values
 * iterator when the current one is missing or used up. Map values must be non-null, because a null
 * next is what marks the buffer as empty.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class FlatteningIterator<T> implements Iterator<T> {
    public Iterator<? extends T> child = null;
    public T next;
    public final Iterator<? extends Map<?, ? extends T>> parent;

    public FlatteningIterator(Iterable<? extends Map<?, ? extends T>> iterable) {
        this.parent = iterable.iterator();
    }

    public final void fillNext() {
        if (this.next == null) {
            Iterator current = this.child;
            if (current == null || !current.hasNext()) {
                if (this.parent.hasNext()) {
                    this.child = ((Map)this.parent.next()).values().iterator();
                    // The recursive call skips empty maps, each adding one stack frame until a
                    // value or the end of the iterable is found.
                    this.fillNext();
                }

            } else {
                this.next = this.child.next();
            }
        }
    }

    @Override
    public boolean hasNext() {
        this.fillNext();
        boolean hasMore;
        if (this.next != null) {
            hasMore = true;
        } else {
            hasMore = false;
        }

        return hasMore;
    }

    @Override
    public T next() {
        Object result = this.next;
        // next does not call fillNext, so it throws NoSuchElementException unless hasNext has
        // buffered a value since the previous next.
        this.next = null;
        if (result != null) {
            return (T) result;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
