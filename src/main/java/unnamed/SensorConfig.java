package unnamed;

/**
 * Sensor sampling settings of the device-data SDK.
 */
public final class SensorConfig {
    /**
     * Sampling interval in microseconds used when the configuration gives 0 (SENSOR_DELAY_NORMAL).
     */
    public static final int SENSOR_SAMPLING_INTERVAL_DEFAULT_VALUE = 200000;

    private SensorConfig() {
    }
}
