/*
 * Map entry for one key of a MapBase that stays usable after the map changes: it keeps the key and
 * a cached index and rechecks that index before reading or writing the arrays. When the map has a
 * delegate map, reads and writes go straight to it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdz;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapEntryView2 extends MapEntryBase {

    public final MapBase owner;
    @NullableDecl
    public final Object key;
    public int index;
    public MapEntryView2(MapBase map, int index) {
        this.owner = map;
        this.key = map.keys[index];
        this.index = index;
    }

    public final void refreshIndex() {
        // The index is looked up again by key when it is -1, past the current size, or zzdz.zza
        // fails for the key now stored at it.
        if (index == -1 || index >= owner.size() || !zzdz.zza(key, owner.keys[index])) {
            index = MapBase.indexOf(owner, key);
        }
    }

    @NullableDecl
    @Override
    public final Object getKey() {
        return key;
    }

    @NullableDecl
    @Override
    public final Object getValue() {
        Map delegate = owner.delegateOrNull();
        if (delegate != null) {
            return delegate.get(key);
        }
        refreshIndex();
        return (index == -1) ? null : owner.values[index];
    }

    @Override
    public final Object setValue(@NullableDecl Object value) {
        Map delegate = owner.delegateOrNull();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        refreshIndex();
        // If the key is no longer in the map, the value is added back through put and null is
        // returned as the old value.
        if (index == -1) {
            owner.put(key, value);
            return null;
        }
        Object oldValue = owner.values[index];
        owner.values[index] = value;
        return oldValue;
    }
}
