package unnamed;

/**
 * Shared values of the device-data SDK.
 */
public final class Constants2 {
    /**
     * Returned when an integer extra (battery level, voltage...) is missing.
     */
    public static final int DEFAULT_INT_VALUE = -1;
    /**
     * Sensor type code of SensorType.UNKNOWN; no Android sensor uses it.
     */
    public static final int UNKNOWN_SENSOR = -1;

    private Constants2() {
    }
}
