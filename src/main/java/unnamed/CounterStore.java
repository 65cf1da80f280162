/*
 * Keeps values by key in a HashMap; reset stores 0.0 for a key while holding this object's lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CounterStore {
    public final Map values = new HashMap<>();

    public final synchronized void reset(String key){
        this.values.put(key, (double) 0);
    }
}
