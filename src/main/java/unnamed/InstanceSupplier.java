/*
 * Serializable supplier that always returns the single value it was built with, null included.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzcz;
import com.google.android.gms.internal.vision.zzdf;

import java.io.Serializable;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class InstanceSupplier<T> implements zzdf<T>, Serializable {

    @NullableDecl
    public final T value;

    public InstanceSupplier(@NullableDecl T t) {
        this.value = t;
    }

    /**
     * Decided by zzcz.equal on the two held values; any object that is not an InstanceSupplier is
     * unequal.
     */
    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj instanceof InstanceSupplier) {
            return zzcz.equal(this.value, ((InstanceSupplier) obj).value);
        }
        return false;
    }

    @Override
    public final T get() {
        return this.value;
    }

    /**
     * Arrays.hashCode of a one-element array yields 31 plus the value's hash, or 31 for a null
     * value.
     */
    @Override
    public final int hashCode() {
        Object[] objArr = new Object[1];
        objArr[0] = this.value;
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        String stringValueOf = String.valueOf(this.value);
        // Capacity 22 covers the 21 characters of the prefix plus the closing parenthesis.
        StringBuilder sb = new StringBuilder(stringValueOf.length() + 22);
        sb.append("Suppliers.ofInstance(");
        sb.append(stringValueOf);
        sb.append(")");
        return sb.toString();
    }
}
