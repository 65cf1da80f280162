/*
 * A Kotlin Lazy that computes its value at most once, even across threads, using double-checked
 * locking. The DefaultSingleton.INSTANCE sentinel marks the value as not yet computed, so null can
 * be a real result. The volatile field lets later reads skip the lock.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    @Nullable
    public Function0<? extends T> initializer;
    @Nullable
    public volatile Object _value;
    @NotNull
    public final Object lock;

    public SynchronizedLazy(Function0 initializer, Object lock, int mask) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        int mask2 = mask & 2;
        this.initializer = initializer;
        this._value = DefaultSingleton.INSTANCE;
        // If bit 2 of mask is set or no lock is given, the instance locks on itself.
        this.lock = (mask2 != 0 || lock == null) ? this : lock;
    }

    @Override
    public T getValue() {
        Object value = this._value;
        if (value != DefaultSingleton.INSTANCE) {
            return (T) value;
        }
        synchronized (this.lock) {
            value = this._value;
            // Checked again inside the lock, because another thread may have finished initializing
            // while this one waited.
            if (value == DefaultSingleton.INSTANCE) {
                Function0<? extends T> initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                value = initializer.invoke();
                this._value = value;
                // The initializer is released after its single use, so anything it captured can be
                // collected.
                this.initializer = null;
            }
        }
        return (T) value;
    }

    @Override
    @NotNull
    public String toString() {
        // Reports the uninitialized state instead of forcing the computation.
        return this._value != DefaultSingleton.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
