/*
 * Double-checked locking makes the first get call run the wrapped supplier exactly once and cache
 * its result. Later calls return value without locking, and the supplier reference is dropped
 * after use.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzde;
import com.google.android.gms.internal.vision.zzdf;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Supplier that memoizes the value on the first {@link #get()} invocation and returns that value
 * on all subsequent invocations.
 */
public final class MemoizedSupplier<T> implements zzdf<T> {
    public volatile zzdf<T> supplier;
    public volatile boolean initialized;
    @NullableDecl
    public T value;

    public MemoizedSupplier(zzdf<T> supplier) {
        this.supplier = zzde.checkNotNull(supplier);
    }

    @Override
    public final T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = supplier.get();
                    value = t;
                    // initialized is written after value, and because initialized is volatile, a
                    // thread that reads it as true also sees value, even though value is not
                    // volatile.
                    initialized = true;
                    // Release the supplier to GC.
                    supplier = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object supplier = this.supplier;
        // Once the supplier has been released, toString shows the cached value instead; a memoized
        // 5 prints Suppliers.memoize(<supplier that returned 5>).
        if (supplier == null) {
            String result = String.valueOf(value);
            supplier = "<supplier that returned " + result + ">";
        }
        return "Suppliers.memoize("
                + String.valueOf(supplier)
                + ")";
    }
}
