/*
 * Each getValue call builds a new HashMap. It maps each allowed descriptor name to the StateRecord
 * with the highest id among the source's records. Names outside allowedKeys never appear, and an
 * allowed key with no record has no entry.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class MapByKeyProvider implements ValueProvider {
    @Override
    public final Object getValue() {
        CoreData source = this.source;
        List allowedKeys = this.allowedKeys;
        HashMap map = new HashMap<>();
        // keeps, for each allowed key, the record with the highest id
        for (StateRecord record : (Collection<StateRecord>) source.records.values()) {
            String key = record.descriptor.name;
            if (allowedKeys.contains(key)) {
                StateRecord current = (StateRecord) map.get(key);
                // An absent entry counts as id -1, so any first match with an id of 0 or more is
                // taken. For example, ids 3, 7 and 5 for one key leave record 7. On equal ids the
                // record seen first stays.
                if ((current == null ? -1 : current.id) < record.id) {
                    map.put(key, record);
                }
            }
        }
        return map;
    }

    public final CoreData source;
    public final List allowedKeys;

    public MapByKeyProvider(CoreData source, List allowedKeys) {
        this.source = source;
        this.allowedKeys = allowedKeys;
    }
}
