package unnamed;

/**
 * Enum connections type
 */
public enum ConnectionType {
    /**
     * Declaration order fixes ordinal values; inserting a constant shifts later ones.
     */
    VIDEO_STREAM,

    DIRECT_API,

    DIRECT_API_ON_VIDEO_STREAM
}
