package unnamed;

/**
 * Specifies the type of gradient.
 */
public enum GradientType {
  /**
   * Reordering these constants changes their ordinal values.
   */
  LINEAR,
  RADIAL,
}
