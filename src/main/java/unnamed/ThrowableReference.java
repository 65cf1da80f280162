/*
 * Holds a Throwable weakly so it can be collected, and registers it with the given queue. Equality
 * is by the identity of the referent, with the identity hash saved up front.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Referencia débil a un {@link Throwable}, comparada por identidad.
 *
 */
public final class ThrowableReference extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableReference(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
        // The referent goes to super first and is only checked afterwards, so a null still ends in
        // NullPointerException, and the constructor never completes without a referent.
        if (throwable == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        // The hash is taken at construction so hashCode keeps the same value after the referent is
        // cleared.
        identityHash = System.identityHashCode(throwable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != ThrowableReference.class) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableReference that = (ThrowableReference) obj;
        // The hash comparison is a cheap pre-check, and the referent comparison uses == so only
        // the same object matches.
        return this.identityHash == that.identityHash && this.get() == that.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
