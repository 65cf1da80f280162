/*
 * Returns the same shared iterator object from every iterator() call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable2 implements Iterable<Object> {

    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterators.EMPTY_ITERATOR;
    }
}
