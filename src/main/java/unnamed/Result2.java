/*
 * Holds either a value or a throwable, depending on which constructor was used.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Result2<V> {
    @Nullable
    public final Throwable exception;
    @Nullable
    public final V value;

    public Result2(V v) {
        this.value = v;
        this.exception = null;
    }

    public Result2(Throwable th) {
        this.exception = th;
        this.value = null;
    }

    /**
     * Two results are equal when they are the same instance, or the first value is non-null and
     * equals the other's value, or both exceptions are non-null with equal toString. Two results
     * whose value and exception are both null are equal only to themselves.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result2)) {
            return false;
        }
        Result2 result2 = (Result2) obj;
        if (this.value != null && this.value.equals(result2.value)) {
            return true;
        }
        if (this.exception == null || result2.exception == null) {
            return false;
        }
        // Distinct exceptions with the same class and message match; for example, two new
        // IOException("x") objects both print as "java.io.IOException: x".
        return this.exception.toString().equals(result2.exception.toString());
    }

    @Override
    public int hashCode() {
        // Combines the value's hash with the exception's string rather than the exception object.
        return Arrays.hashCode(new Object[]{this.value, this.exception == null ? null : this.exception.toString()});
    }
}
