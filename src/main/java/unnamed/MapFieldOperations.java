/*
 * Abstracts how map fields held in untyped message objects are read, created, merged, sized and
 * made immutable, so callers work through Object references only.
 */
package unnamed;

import java.util.Map;

public interface MapFieldOperations {

    Map<?, ?> forMapData(Object message);

    Map<?, ?> forMutableMapData(Object message);

    MapEntryMetadata<?, ?> forMapMetadata(Object message);

    Object newMapField(Object message);

    boolean isImmutable(Object message);

    Object mergeFrom(Object target, Object source);

    int getSerializedSize(int fieldNumber, Object key, Object value);

    Object toImmutable(Object value);
}
