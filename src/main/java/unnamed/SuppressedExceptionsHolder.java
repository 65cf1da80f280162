/*
 * Holds a concurrent map from throwable references to their suppressed exceptions, next to a
 * reference queue; each instance creates both empty.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressedExceptionsHolder {
	public final ConcurrentHashMap<ThrowableReference, List<Throwable>> suppressedExceptions = new ConcurrentHashMap<>(16, 0.75F, 10);
	public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();
}
