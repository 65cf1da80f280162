/*
 * Immutable record of a tap's x and y position plus two time values, with equals and hashCode
 * based on all four fields.
 */
package unnamed;

/**
 * Guarda la posición x e y de un tap junto con sus tiempos
 */

public class TapEventData {

    public final float x;
    public final float y;
    public final long timestamp;
    public final long eventTime;

    public TapEventData(final float x, final float y, final long timestamp, final long eventTime) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
        this.eventTime = eventTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final TapEventData that = (TapEventData)o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(that.x, x) != 0) {
            return false;
        }
        if (Float.compare(that.y, y) != 0) {
            return false;
        }
        if (timestamp != that.timestamp) {
            return false;
        }
        return eventTime == that.eventTime;

    }

    @Override
    public int hashCode() {
        // Both +0.0f and -0.0f hash to 0, because -0.0f != +0.0f is false. equals still treats
        // them as different, which is allowed because unequal objects may share a hash.
        int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        // Folds the long into an int: a timestamp of 0x100000002 gives 1 XOR 2 = 3.
        result = 31 * result + (int)(timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int)(eventTime ^ (eventTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "TapEventData{" +
                "x=" + x +
                ", y=" + y +
                ", timestamp=" + timestamp +
                ", eventTime=" + eventTime +
                '}';
    }
}
