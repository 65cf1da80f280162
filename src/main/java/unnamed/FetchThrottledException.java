/*
 * Signals a throttled fetch and keeps the time the throttle ends, with either a fixed default
 * message or a caller-supplied one.
 */
package unnamed;

/**
 * Exception that indicates a fetch call was throttled.
 */
public class FetchThrottledException extends FetchException {
  /**
   * Stored as given, with no range check.
   */
  public final long throttleEndTimeMillis;

  public FetchThrottledException(long throttleEndTimeMillis) {
    super("Fetch was throttled.");
    this.throttleEndTimeMillis = throttleEndTimeMillis;
  }

  public FetchThrottledException(String message, long throttleEndTimeMillis) {
    super(message);
    this.throttleEndTimeMillis = throttleEndTimeMillis;
  }
}
