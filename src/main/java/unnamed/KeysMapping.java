/*
 * Wraps a string-to-string map; getMappedKey returns null for any key the map does not hold.
 */
package unnamed;

import java.util.HashMap;

public final class KeysMapping {

    public HashMap<String, String> keysMapping;

    public KeysMapping() {

        keysMapping = new HashMap<>();
    }

    public String getMappedKey(String key) {

        return keysMapping.get(key);
    }
}
