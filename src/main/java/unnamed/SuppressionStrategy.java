package unnamed;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Vector;

/**
 * Stores suppressed exceptions in a map with weak keys.
 */
public final class SuppressionStrategy extends ThrowableSuppressionStrategy {
    /* The suppressed exceptions map. */
    public final SuppressedExceptionsHolder suppressedMap;

    public SuppressionStrategy() {
        suppressedMap = new SuppressedExceptionsHolder();
    }

    @Override
    public final void addSuppressed(final Throwable throwable, final Throwable suppressed) {
        // This check comes before the null check, so two nulls throw IllegalArgumentException
        // rather than NullPointerException.
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        if (suppressed == null) {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }
        SuppressedExceptionsHolder holder = this.suppressedMap;
        // Drop the entries whose throwables have already been collected.
        for (Reference reference = holder.referenceQueue.poll(); reference != null; reference = holder.referenceQueue.poll()) {
            holder.suppressedExceptions.remove(reference);
        }
        // The lookup key has no queue because it is thrown away. Only the stored key is registered
        // for purging.
        ThrowableReference lookupKey = new ThrowableReference(throwable, null);
        List list = holder.suppressedExceptions.get(lookupKey);
        if (list == null) {
            // A Vector is used because its add is synchronized, so threads adding to one list do
            // not corrupt it.
            list = new Vector<>(2);
            // Another thread may have registered a list in the meantime.
            List<Throwable> existing = holder.suppressedExceptions.putIfAbsent(new ThrowableReference(throwable, holder.referenceQueue), list);
            if (existing != null) {
                list = existing;
            }
        }
        list.add(suppressed);
    }

}
