/*
 * Rebases measurement points so that their timestamps count from a given start time.
 */
package unnamed;

public class DisplaySegmentFactory {
    public static final String LOG_TAG = CommonHelpers.appendTwoStrings(new StringBuilder(), AgentStatus.LOG_PREFIX, "DisplaySegmentFactory");

    public static MeasurementPoint rebaseSegment(long startTime, MeasurementPoint source) {
        // A null source gives null; for example, timestamp 1500 with start 1000 becomes 500.
        return source == null ? null : new MeasurementPoint(source.timestamp - startTime, source.sequenceNumber);
    }
}
