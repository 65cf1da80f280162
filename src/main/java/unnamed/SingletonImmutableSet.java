/*
 * Immutable set of exactly one element: membership, iteration, array copying and text all use that
 * element directly. The hash is computed on first request and kept in cachedHashCode, and zzg
 * reports whether a nonzero hash is cached.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzeb;
import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.internal.measurement.zzfg;
import com.google.android.gms.internal.measurement.zzfx;

public final class SingletonImmutableSet<E> extends zzfg<E> {
    public final transient E element;

    public transient int cachedHashCode;

    public SingletonImmutableSet(E element) {
        // This constructor passes the element through zzeb.zza. The other one stores the element
        // and hash as given, so its callers must pass the element's real hashCode.
        this.element = zzeb.zza(element);
    }

    public SingletonImmutableSet(E element, int hashCode) {
        this.element = element;
        this.cachedHashCode = hashCode;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean contains(Object target) {
        // Membership is decided by the element's own equals.
        return element.equals(target);
    }

    @Override
    public final zzfx<E> iterator() {
        return zza();
    }

    @Override
    public final int zza(Object[] target, int offset) {
        // Writes the single element at offset and returns the next free index: offset 3 fills slot
        // 3 and returns 4. The array must have room at offset.
        target[offset] = element;
        return offset + 1;
    }

    @Override
    public final boolean zzf() {
        return false;
    }

    @Override
    public final boolean zzg() {
        return cachedHashCode != 0;
    }

    @Override
    public final zzfb<E> zzh() {
        return zzfb.zza(element);
    }

    @Override
    public final int hashCode() {
        int hashCode = cachedHashCode;
        // Zero stands for "not yet computed", so an element whose hash is really 0 is hashed again
        // on every call. Callers running at the same time may each compute the hash, and they
        // store the same value.
        if (hashCode == 0) {
            hashCode = element.hashCode();
            cachedHashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        String elementToString = element.toString();
        // The extra 2 makes room for the brackets, so an element "a" prints as [a].
        return new StringBuilder(String.valueOf(elementToString).length() + 2).
                append('[').append(elementToString).
                append(']').toString();
    }

    @Override
    public final zzfx<E> zza() {
        // Each call returns a new iterator over the single element.
        return new SingletonIterator3<>(element);
    }
}
