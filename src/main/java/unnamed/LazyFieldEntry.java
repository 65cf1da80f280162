/*
 * Exposes a map entry whose stored values are zzio wrappers as a plain Object entry. The key
 * passes straight through. Reads unwrap through zzhp. Writes accept only zzjn values and hand them
 * to the existing wrapper's zzi, whose result is returned.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzio;
import com.google.android.gms.internal.vision.zzjn;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, zzio> entry;

    // the second parameter only marks this access constructor and is not used
    public LazyFieldEntry(Map.Entry<K, zzio> paramEntry, LazyEntryAccess access) {
        this.entry = paramEntry;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        zzio lazyField = this.entry.getValue();
        // A missing wrapper reads as null instead of being unwrapped.
        if (lazyField == null) {
            return null;
        }
        return lazyField.zzhp();
    }

    @Override
    public final Object setValue(Object paramObject) {
        // Any other type, null included, is rejected before the stored wrapper is touched.
        if (!(paramObject instanceof zzjn)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }

        return this.entry.getValue().zzi((zzjn) paramObject);
    }
}
