/*
 * Wraps another ElementIterable so that it can be iterated only once. iterator() swaps the stored
 * sequence for null atomically, so the first call gets the inner iterator and every later call,
 * from any thread, finds null and throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeOnceSequence<T> implements ElementIterable<T> {

    @NotNull
    public final AtomicReference<ElementIterable<T>> sequenceRef;

    @SuppressWarnings("unchecked")
    public ConsumeOnceSequence(@NotNull ElementIterable<? extends T> sequence) {
        super();
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequenceRef = new AtomicReference<>((ElementIterable<T>) sequence);
    }

    @Override
    @NotNull
    public Iterator<T> iterator() {
        ElementIterable<T> andSet = this.sequenceRef.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
