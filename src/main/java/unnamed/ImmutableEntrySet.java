/*
 * Exposes an ArrayBackedMap as an indexed list of read-only entries, built on demand from the
 * map's flat table.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzde;
import com.google.android.gms.internal.vision.zzee;

import java.util.AbstractMap;

public final class ImmutableEntrySet extends zzee {
    public final ArrayBackedMap map;

    @Override
    public final boolean zzcu() {
        return true;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    public ImmutableEntrySet(ArrayBackedMap immutableMap) {
        this.map = immutableMap;
    }

    @Override
    public final Object get(int i) {
        zzde.zzd(i, this.map.size);
        Object[] objArr = this.map.table;
        // Keys and values alternate in the table, so entry 3 reads key slot 6 and value slot 7.
        int i2 = i + i;
        return new AbstractMap.SimpleImmutableEntry(objArr[i2], objArr[i2 + 1]);
    }
}
