/*
 * An immutable pair of a timestamp and a sequence number, with value equality and hashing over
 * both fields; toString lists the sequence number first.
 */
package unnamed;

public class MeasurementPoint {
    public final long timestamp;
    public final int sequenceNumber;

    public MeasurementPoint(long timestamp, int sequenceNumber) {
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MeasurementPoint.class != o.getClass()) return false;

        MeasurementPoint that = (MeasurementPoint) o;

        if (sequenceNumber != that.sequenceNumber) return false;
        return timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        int result = sequenceNumber;
        // The long is folded into an int by XORing its two halves. Timestamp 1L<<32 gives 1, so
        // with sequenceNumber 2 the hash is 31*2+1 = 63.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = CommonHelpers.newBuilderWithString("MeasurementPoint{");
        sb.append("sequenceNumber=").append(sequenceNumber);
        sb.append(", timestamp=").append(timestamp);
        sb.append('}');
        return sb.toString();
    }
}
