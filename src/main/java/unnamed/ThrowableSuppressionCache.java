package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableSuppressionCache {
  /**
   * At what load factor the underlying map must be resized.
   */
  private static final float LOAD_FACTOR = 0.75f;

  /**
   * Number of internal concurrency segments for the underlying map.
   */
  private static final int CONCURRENCY_FACTOR = 10;

  public final ConcurrentHashMap<ThrowableWeakRef, List<Throwable>> cache;
  public final ReferenceQueue<Throwable> referenceQueue;

  public ThrowableSuppressionCache() {
    // Starts with 16 slots, resizes at 75% load and is sized for 10 concurrent writers.
    cache = new ConcurrentHashMap<ThrowableWeakRef, List<Throwable>>(
        16,
        LOAD_FACTOR,
        CONCURRENCY_FACTOR);
    referenceQueue = new ReferenceQueue<Throwable>();
  }

  /**
   * Gets a {@link List} for storing suppressed exceptions for certain
   * Throwable, or null if no list is stored for it and none is to be created.
   */
  public final List<Throwable> getSuppressedExceptions(Throwable key, boolean create) {
    // The reference queue is drained first in order to prune entries
    // whose throwables have been collected.
    Reference<? extends Throwable> reference;
    while ((reference = referenceQueue.poll()) != null) {
      cache.remove(reference);
    }

    // The lookup key gets no queue; only keys stored in the map are registered with
    // referenceQueue.
    final ThrowableWeakRef weakKey = new ThrowableWeakRef(key, null);
    List<Throwable> exceptions = cache.get(weakKey);
    if (!create)return exceptions; // Note that this value might be null.

    if (exceptions != null) return exceptions;

    // Capacity 2; if another thread stores a list first, putIfAbsent keeps that list and this one
    // is dropped.
    final Vector<Throwable> newList = new Vector<Throwable>(2);
    final List<Throwable> oldList = cache.putIfAbsent(
        new ThrowableWeakRef(key, referenceQueue), newList);

    // If there was no vector associated with the Throwable key before, the new
    // vector is returned.
    return oldList == null ? newList : oldList;
  }
}
