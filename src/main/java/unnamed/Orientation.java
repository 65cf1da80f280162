/*
 * Two orientation values, portrait and landscape, with no extra data.
 */
package unnamed;

public enum Orientation {
    PORTRAIT, LANDSCAPE
}
