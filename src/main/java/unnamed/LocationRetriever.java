package unnamed;

/**
 * Location source of the device-data collector.
 */
public interface LocationRetriever {
    /**
     * Stops location updates.
     */
    void release();
}
