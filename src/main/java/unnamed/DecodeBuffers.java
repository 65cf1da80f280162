package unnamed;

/**
 * Reusable scratch buffers for decoding a row.
 */
public final class DecodeBuffers {
  /**
   * Scratch counters reused while decoding the middle of a row.
   */
  public final int[] decodeMiddleCounters = new int[4];

  /** Temporary buffer for the decoded row text. */
  public final StringBuilder decodeRowStringBuffer = new StringBuilder();
}
