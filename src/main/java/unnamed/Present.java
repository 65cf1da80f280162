/*
 * Wraps a value as the present case of an optional-like base type: zza always reports true and zzb
 * returns the wrapped value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdy;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Present<T> extends zzdy<T> {
    public final T value;

    public Present(T value) {
        this.value = value;
    }

    @Override
    public final boolean equals(@NullableDecl Object o) {
        if (o instanceof Present) {
            Present<T> o1 = (Present)o;
            T value = this.value;
            o = o1.value;
            return value.equals(o);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String string2 = String.valueOf(this.value);
        // Capacity is the value's length plus 13, the 12 chars of "Optional.of(" and one ")"; a
        // value "abc" gives capacity 16 and "Optional.of(abc)".
        return CommonHelpers.buildStringWithThreeStrings(string2.length() + 13, "Optional.of(", string2, ")");
    }

    @Override
    public final T zzb() {
        return this.value;
    }

    @Override
    public final boolean zza() {
        return true;
    }
}
