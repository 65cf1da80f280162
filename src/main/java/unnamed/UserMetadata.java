package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * This class stores metadata for user state such as {@code userId} and any
 * custom attributes the developer would like to attach value to.
 */
public class UserMetadata {

    // Use of null for user ID at the beginning represents unset value.
    public String userId = null;
    /**
     * Concurrent map for writes from several threads. It rejects null keys and values.
     */
    public final ConcurrentHashMap<String, String> attributes = new ConcurrentHashMap<>();
}
