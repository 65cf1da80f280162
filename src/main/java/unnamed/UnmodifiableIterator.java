/*
 * Base for iterators that cannot remove: remove always throws UnsupportedOperationException, and
 * subclasses cannot override it.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;

@GwtCompatible
public abstract class UnmodifiableIterator<E> implements Iterator<E>
{
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
