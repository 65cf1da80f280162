/*
 * Implements MapFieldOperations by treating every map field as a zzdi. Reads cast the object
 * straight to a Map, and new fields come from zzdi.zzbz().zzca(). mergeFrom writes source entries
 * into the destination, or into the result of zzca() when the destination is not mutable.
 * isImmutable is the negation of isMutable on the same object.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzdi;

import java.util.Iterator;
import java.util.Map;

/**
 * Map field operations backed by zzdi.
 */
public final class MapFieldSchema implements MapFieldOperations {
    @Override
    public final Map<?, ?> forMapData(Object mapField) {
        return (zzdi) mapField;
    }

    @Override
    public final Object toImmutable(Object mapFieldBuilder) {
        ((zzdi) mapFieldBuilder).zzv();
        // Returns the same object it received, so callers keep using their existing reference.
        return mapFieldBuilder;
    }

    public final Map<?, ?> forMapEntries(Object mapEntries) {
        return ((zzdi) mapEntries);
    }

    @Override
    public final int getSerializedSize(int fieldNumber, Object mapField, Object defaultEntry) {
        final zzdi map = (zzdi) mapField;
        if (map.isEmpty()) {
            return 0;
        }
        final Iterator iterator = map.entrySet().iterator();
        if (iterator.hasNext()) {
            final Map.Entry<?, ?> next = (Map.Entry<?, ?>) iterator.next();
            next.getKey();
            next.getValue();
            throw new NoSuchMethodError();
        }
        return 0;
    }

    // Creates a new mutable map; the argument is not used.
    @Override
    public final Map<?, ?> forMutableMapData(Object mapField) {
        return zzdi.zzbz().zzca();
    }

    @Override
    public final Object newMapField(Object mapDefaultEntry) {
        return zzdi.zzbz().zzca();
    }

    @Override
    public final MapEntryMetadata<?, ?> forMapMetadata(Object metadata) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object mergeFrom(Object destination, Object source) {
        final zzdi destinationMap = (zzdi) destination;
        final zzdi sourceMap = (zzdi) source;
        Object result;
        // An empty source leaves the destination untouched, even when the destination is
        // immutable.
        if (sourceMap.isEmpty()) {
            result = destinationMap;
        } else {
            Object mutableMap;
            // An immutable destination is not written to; the merge goes into the map returned by
            // its zzca(), and that map is the result, so callers must use the returned object.
            if (!destinationMap.isMutable()) {
                mutableMap = destinationMap.zzca();
            } else {
                mutableMap = destinationMap;
            }
            ((zzdi) mutableMap).zza(sourceMap);
            result = mutableMap;
        }
        return result;
    }

    @Override
    public final boolean isImmutable(Object mapField) {
        return !((zzdi) mapField).isMutable();
    }
}
