/*
 * Holds one shared EmptyIterator and one shared EmptyIterable as untyped Object constants.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterators {

    public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();

}
