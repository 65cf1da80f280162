/*
 * Pairs three Android sensor types, plus an UNKNOWN fallback, with a display label and unit, and
 * builds a lookup from sensor code to constant.
 */
package unnamed;

import android.hardware.Sensor;

import java.util.LinkedHashMap;
import java.util.Map;

public enum SensorType {

    ACCELEROMETER(Sensor.TYPE_ACCELEROMETER, "Accelerometer", "m/s\u00b2"),
    GYROSCOPE(Sensor.TYPE_GYROSCOPE, "Gyroscope", "rad/s"),
    MAGNETOMETER(Sensor.TYPE_MAGNETIC_FIELD, "Magnetic Field", "\u03bcT"),

    UNKNOWN(Constants2.UNKNOWN_SENSOR, "Unknown", "NA");

    public int code;

    public String label;

    public String unit;

    SensorType(int code, String label, String unit) {
        this.code = code;
        this.label = label;
        this.unit = unit;
    }

    /**
     * Builds a new map on each call, in declaration order, leaving UNKNOWN out, so an unmapped
     * code looks up as null.
     */
    public static Map<Integer, SensorType> mapByType() {
        Map<Integer, SensorType> lookup = new LinkedHashMap<>();
        for(SensorType s : SensorType.values()) {
            if (s != UNKNOWN)
                lookup.put(s.code, s);
        }
        return lookup;
    }

}
