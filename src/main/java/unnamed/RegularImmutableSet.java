/*
 * Immutable set backed by an element array for iteration and copying, plus an optional
 * open-addressing hash table that only contains uses. The hash code and size are computed
 * beforehand and passed in, and EMPTY is a shared empty instance with no table. contains probes
 * from the target's smeared hash, wrapping with mask, until it finds an equal element or an empty
 * slot.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.internal.measurement.zzfg;
import com.google.android.gms.internal.measurement.zzfx;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class RegularImmutableSet<E> extends zzfg<E> {
    public static final RegularImmutableSet<Object> EMPTY = new RegularImmutableSet<>(new Object[0], 0, null, 0, 0);
    public final transient Object[] elements;
    public final transient int hash;
    public final transient int mask;
    public final transient int count;
    public final transient Object[] table;

    public RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.table = table;
        this.mask = mask;
        this.hash = hashCode;
        this.count = size;
    }

    @Override
    public final boolean contains(@NullableDecl Object target) {
        Object[] table = this.table;
        // A null target or a missing table answers false without probing.
        if (target != null && table != null) {
            // open addressing: probe linearly from the smeared hash
            int i = CommonUtils.smearedHash(target);
            while (true) {
                // Example: mask 7 and smeared hash 13 start at slot 5, then probe 6 and 7, and 8 &
                // 7 wraps back to slot 0.
                i &= mask;
                Object candidate = table[i];
                if (candidate == null) {
                    return false;
                }
                if (candidate.equals(target)) {
                    return true;
                }
                i++;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final Object[] zzb() {
        return elements;
    }

    @Override
    public final Iterator iterator() {
        return zza();
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final int zzd() {
        return count;
    }

    @Override
    public final int zzc() {
        return 0;
    }

    @Override
    public final zzfb<E> zzh() {
        return zzfb.zzb(elements, count);
    }

    @Override
    public final int zza(Object[] target, int offset) {
        // Copies exactly count elements and returns the next free offset; offset 2 with 3 elements
        // returns 5.
        System.arraycopy(elements, 0, target, offset, count);
        return offset + count;
    }

    @Override
    public final boolean zzf() {
        return false;
    }

    @Override
    public final boolean zzg() {
        return true;
    }

    @Override
    public final zzfx<E> zza() {
        return (zzfx) zze().iterator();
    }
}
