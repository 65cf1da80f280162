/*
 * Holds shared single instances of an empty iterator and an empty iterable.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyCollections {
   public static final Iterator<Object> emptyIterator = new EmptyIterator();
   public static final Iterable<Object> emptyIterable = new EmptyIterable();
}
