/*
 * Presents the first size slots of an array as a fixed list. The constructor keeps the array
 * reference it receives, so later changes to those slots show through get and the copy methods.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzeb;
import com.google.android.gms.internal.measurement.zzfb;

public final class RegularImmutableList2<E> extends zzfb<E> {
    public final transient Object[] elements;
    /**
     * Shared instance over a zero-length array with size 0.
     */
    public static final zzfb<Object> EMPTY = new RegularImmutableList2<>(new Object[0], 0);
    public final transient int size;

    public RegularImmutableList2(Object[] objArr, int i) {
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final int zzc() {
        return 0;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] zzb() {
        return this.elements;
    }

    @Override
    public final boolean zzf() {
        return false;
    }

    @Override
    public final int zza(Object[] objArr, int i) {
        // Copies the live slots into objArr starting at offset i and returns the offset just past
        // them, so 3 elements copied at offset 2 return 5.
        System.arraycopy(this.elements, 0, objArr, i, this.size);
        return this.size + i;
    }

    @Override
    public final int zzd() {
        return this.size;
    }

    @Override
    public final E get(int i) {
        zzeb.zza(i, this.size);
        return (E) this.elements[i];
    }
}
