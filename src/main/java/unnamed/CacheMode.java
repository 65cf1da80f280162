/*
 * Enumerates three cache-handling modes, and the enum itself holds no behavior.
 */
package unnamed;

public enum CacheMode {

    USE_CACHE,

    SKIP_CACHE_LOOKUP,

    IGNORE_CACHE_EXPIRATION,
}
