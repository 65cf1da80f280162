package unnamed;

/** An event type with the timestamp and sequence number of its measurement. */
public class LifecycleEvent2<T extends Enum<T>> {

    /** What type of event occurred. */
    public final T eventType;

    /** Timestamp when the event happened. */
    public final long timestamp;

    /** Sequence number of this event. */
    public final int sequenceNumber;

    /**
     * Copies the timestamp and sequence number out of the point, so later changes to the point do
     * not affect this event.
     */
    public LifecycleEvent2(T eventType, MeasurementPoint p) {
        this.eventType = eventType;
        this.timestamp = p.timestamp;
        this.sequenceNumber = p.sequenceNumber;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LifecycleEvent2 that = (LifecycleEvent2) o;

        if (timestamp != that.timestamp) return false;
        if (sequenceNumber != that.sequenceNumber) return false;
        // Enum constants are singletons, so an identity check is enough.
        return eventType == that.eventType;
    }

    @Override public int hashCode() {
        // A null eventType makes this throw, although equals accepts it.
        int result = eventType.hashCode();
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + sequenceNumber;
        return result;
    }

    @Override public String toString() {
        return "LifecycleEvent{" + "eventType=" + eventType + ", timestamp=" + timestamp + ", sequenceNumber=" + sequenceNumber + '}';
    }
}
