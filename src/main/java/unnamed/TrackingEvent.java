package unnamed;

import java.util.HashMap;

/**
 * A set of key mappings (path in a reply -> key in ConfigManager3's store) that a reply is copied
 * through.
 */
public class TrackingEvent {
    public HashMap<String, String> keysMapping = new HashMap<>();
}
