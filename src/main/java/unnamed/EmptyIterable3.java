/*
 * An Iterable whose iterator() returns the same static EmptyCollections.emptyIterator on every
 * call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable3 implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return EmptyCollections.emptyIterator;
    }
}
