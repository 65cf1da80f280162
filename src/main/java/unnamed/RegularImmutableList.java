/*
 * A fixed-size list backed by an array and a length, where only the first length slots count. get
 * passes the index and length to zzs.zza before reading, and throws if the stored element is null.
 * zza copies the counted slots into a destination at an offset. EMPTY is a shared zero-length
 * instance.
 */
package unnamed;

import com.google.android.gms.internal.common.zzag;
import com.google.android.gms.internal.common.zzs;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class RegularImmutableList extends zzag {
    public static final zzag EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    public RegularImmutableList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        zzs.zza(index, this.length, "index");
        Object e = this.array[index];
        // getClass throws NullPointerException when the element is null, so get never returns
        // null.
        e.getClass();
        return e;
    }

    @Override
    public final int zza(Object[] dest, int offset) {
        System.arraycopy(this.array, 0, dest, offset, this.length);
        // Example: length 3 copied at offset 2 fills dest[2..4] and returns 5, the next free
        // position.
        return offset + this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int zzb() {
        return this.length;
    }

    @Override
    public final int zzc() {
        return 0;
    }

    @Override
    public final boolean zzf() {
        return false;
    }

    @Override
    public final Object[] zzg() {
        return this.array;
    }
}
