package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to a throwable that stores its identity hash code.
 */
public final class ThrowableWeakRef extends WeakReference<Throwable> {

        /**
         * Stores the identity hash code.
         */
        public final int identityHash;

        /**
         * Create a new instance.
         *
         * @param ref The referent.
         * @param rq The Reference queue.
         */
        public ThrowableWeakRef(final Throwable ref, final ReferenceQueue<Throwable> rq) {
            // Java requires the super call first, so the null check comes after the reference is
            // created.
            super(ref, rq);
            if (ref == null) {
                throw new NullPointerException("The referent cannot be null");
            }

            // Captured once, so hashCode stays the same after the referent is collected and get()
            // returns null.
            identityHash = System.identityHashCode(ref);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final boolean equals(final Object obj) {
            // Exact class match, so instances of any other class never compare equal.
            if (obj != null && obj.getClass() == ThrowableWeakRef.class) {
                if (this == obj) {
                    // Equal to self...
                    return true;
                }

                final ThrowableWeakRef other = (ThrowableWeakRef) obj;
                if (identityHash == other.identityHash) {
                    // Compares referents by identity. Two cleared references with the same hash
                    // both return null and so compare equal.
                    return get() == other.get();
                }
            }

            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final int hashCode() {
            return identityHash;
        }
    }
