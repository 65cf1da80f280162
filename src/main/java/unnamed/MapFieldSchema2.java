/*
 * Contract for handling map-valued message fields: reading or mutating their map data, sizing
 * entries for a field number, giving defaults and metadata, merging two fields and making them
 * immutable.
 */
package unnamed;

import java.util.Map;

public interface MapFieldSchema2 {
    Map<?, ?> getMapData(Object mapField);

    Map<?, ?> getMutableMapData(Object mapField);

    TypedEntry<?, ?> getMapMetadata(Object mapField);

    int getEntrySize(int fieldNumber, Object mapDefaultEntry, Object mapField);

    Object getMapDefault(Object mapField);

    Object toImmutableMap(Object mapField);

    Object mergeMaps(Object destMapField, Object srcMapField);

    boolean isMapImmutable(Object message);
}
