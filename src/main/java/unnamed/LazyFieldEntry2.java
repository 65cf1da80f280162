/*
 * Wraps a map entry whose values are zzcr and exposes it as an entry with Object values; keys pass
 * through unchanged.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcr;
import com.google.android.gms.internal.clearcut.zzdo;

import java.util.Map;

public final class LazyFieldEntry2<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, zzcr> entry;

    /**
     * The marker argument is ignored.
     */
    public LazyFieldEntry2(Map.Entry entry, EntryMarker marker) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        // A null wrapped value gives null; otherwise the result of the static zzcr.zzbr call is
        // returned.
        if (this.entry.getValue() == null) {
            return null;
        }
        return zzcr.zzbr();
    }

    @Override
    public final Object setValue(Object obj) {
        // Only zzdo values are accepted and handed to the wrapped value's zzi; any other value
        // throws.
        if (obj instanceof zzdo) {
            return this.entry.getValue().zzi((zzdo) obj);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
