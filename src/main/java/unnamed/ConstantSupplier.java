/*
 * Wraps one fixed, possibly null value as a supplier: zza returns that same value on every call,
 * equality compares the held values through zzdz.zza, and the hash and text forms depend only on
 * the value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.internal.measurement.zzec;

import java.io.Serializable;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ConstantSupplier<T> implements zzec<T>, Serializable {
    @NullableDecl
    public final T value;

    public ConstantSupplier(@NullableDecl T value) {
        this.value = value;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (!(obj instanceof ConstantSupplier)) {
            return false;
        }
        ConstantSupplier other = (ConstantSupplier) obj;
        return zzdz.zza(value, other.value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the value's hash, so a null value hashes to
        // 31.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(value);
        // The extra 22 is the length of "Suppliers.ofInstance(" plus ")". A null value prints as
        // "null".
        return new StringBuilder(String.valueOf(valueOf).length() + 22).append("Suppliers.ofInstance(").append(valueOf).append(")").toString();
    }

    @Override
    public final T zza() {
        return value;
    }
}
