package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the latest motion sensor readings per sensor type for the device-data payload. Readings
 * arrive from the sensor processing thread (setListener) and are read when the payload is built
 * (execute). After release() new readings are ignored.
 */
public class SensorDataManager implements RequestHandler {
    /**
     * Readings kept per sensor type; older ones are dropped.
     */
    public static final int MAX_READINGS = 50;

    public final Map<Integer, SensorType> mSensorTypes;
    public final Map<Integer, Deque<SensorReading>> mReadings = new LinkedHashMap<>();
    public volatile boolean mReleased;

    public SensorDataManager(Map<Integer, SensorType> sensorTypes) throws IllegalArgumentException {
        if (sensorTypes == null || sensorTypes.isEmpty()) {
            throw new IllegalArgumentException("SensorDataManager: no sensor types");
        }
        this.mSensorTypes = sensorTypes;
    }

    /**
     * Stores one reading of a known sensor type.
     */
    @Override
    public synchronized void setListener(SensorReading reading) {
        if (mReleased || reading == null || !mSensorTypes.containsKey(reading.sensorType)) {
            return;
        }
        Deque<SensorReading> readings = mReadings.get(reading.sensorType);
        if (readings == null) {
            readings = new ArrayDeque<>();
            mReadings.put(reading.sensorType, readings);
        }
        readings.addLast(reading);
        while (readings.size() > MAX_READINGS) {
            readings.removeFirst();
        }
    }

    /**
     * True once released: the processing thread then stops storing readings.
     */
    @Override
    public boolean isActive() {
        return mReleased;
    }

    /**
     * The stored readings, one array per sensor label, each reading as {x, y, z, timestamp}.
     */
    @Override
    public synchronized JsonObject execute() throws WrappedException2 {
        JsonObject result = new JsonObject();
        for (Map.Entry<Integer, Deque<SensorReading>> entry : mReadings.entrySet()) {
            JsonArray values = new JsonArray();
            for (SensorReading reading : entry.getValue()) {
                JsonObject value = new JsonObject();
                value.put("x", reading.x);
                value.put("y", reading.y);
                value.put("z", reading.z);
                value.put("timestamp", reading.timeStamp);
                values.put(value);
            }
            result.put(mSensorTypes.get(entry.getKey()).label, values);
        }
        return result;
    }

    /**
     * Drops the stored readings.
     */
    @Override
    public synchronized void cancel() {
        mReadings.clear();
    }

    public void release() {
        mReleased = true;
        cancel();
    }
}
