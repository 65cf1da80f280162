package unnamed;

/**
 * EOF is negative, outside the 0 to 65535 range of any char value.
 */
public interface SourceConstants {
  /** Source name used when the real source name is unknown. */
  String UNKNOWN_SOURCE_NAME = "<unknown>";

  /** Marks the end of the source. */
  int EOF = -1;
}
