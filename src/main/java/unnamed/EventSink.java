/*
 * Contract for logging timestamped, typed events, reading session info, and flushing.
 */
package unnamed;

public interface EventSink {
  void flush();

  Event5 getSessionInfo();

  void logEvent(long time, LogEntry.EventType eventType, String enumValue);
}
