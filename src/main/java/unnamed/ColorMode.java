package unnamed;

/**
 * Color mode
 */
public enum ColorMode {
    /** Not available */
    NotAvailable,
    /** Black & white */
    BlackAndWhite,
    /** Color */
    Color
}
