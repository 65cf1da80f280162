/*
 * A stateless singleton for an empty sequence. Iteration uses the shared empty iterator, and drop
 * returns this same instance for any count.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class EmptyIterable implements ElementIterable, TrimmableIterable {

    @NotNull
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @NotNull
    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    // Trimming an empty sequence leaves it empty.
    @Override
    public ElementIterable drop(int count) {
        return INSTANCE;
    }

}
