/*
 * Abstract TypedResponseSource whose final offer always throws, built on an AtomicInteger that
 * subclasses can use for atomic state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class OfferUnsupportedQueue<T> extends AtomicInteger implements TypedResponseSource<T> {
    public static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
