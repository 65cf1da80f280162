/*
 * Presents a map entry whose values are zzim objects as a Map.Entry of plain objects. The key
 * passes through unchanged, and getValue yields null for a null value and otherwise zzim.zza().
 * setValue accepts only zzjh values, hands them to the stored value's zza, and rejects anything
 * else with IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzim;
import com.google.android.gms.internal.measurement.zzjh;

import java.util.Map;

public final class LazyFieldEntry3<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, zzim> entry;

    public LazyFieldEntry3(Map.Entry entry, LazyFieldContext context) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        zzim value = this.entry.getValue();
        if (value == null) {
            return null;
        }
        return zzim.zza();
    }

    @Override
    public final Object setValue(Object value) {
        if (value instanceof zzjh) {
            return this.entry.getValue().zza((zzjh) value);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
