/*
 * Reads one entry from a holder's id map when called, looking the map up at call time and
 * returning null when the map is absent or has no value for the key.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class IdMapLookup implements Callable {

    public final IdMapHolder mapHolder;
    public final String key;

    public IdMapLookup(IdMapHolder mapHolder, String key) {
        this.mapHolder = mapHolder;
        this.key = key;
    }

    @Override
    public Object call() throws Exception {
        HashMap<String, Object> idmap = mapHolder.idmap;
        if (idmap == null) {
            return null;
        } else {
            return idmap.get(key);
        }
    }
}
