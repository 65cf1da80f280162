package unnamed;

/**
 * Feeds motion sensor readings to the device-data collector while the app is in the foreground.
 */
public interface RsaSensorManager {
    /**
     * Stops listening to the sensors and ends the processing thread.
     */
    void release();
}
