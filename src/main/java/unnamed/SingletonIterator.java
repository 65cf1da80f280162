package unnamed;

import java.util.NoSuchElementException;

/**
 * An iterator over a single element that can only be iterated over one time.
 * Once {@link #next()} has returned the element, further calls to {@link #next()}
 * throw {@link NoSuchElementException}.
 *
 */
public final class SingletonIterator extends ir6 {

    /**
     * Set by the first next(). After that hasNext() is false, and a null value is still returned
     * once.
     */
    public boolean consumed = false;

    public final Object value;

    public SingletonIterator(final Object value) {
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }

}
