/*
 * Two-value orientation choice whose ordinals are 0 for Horizontal and 1 for Vertical.
 */
package unnamed;

public enum Orientation2 {
    Horizontal,
    Vertical
}
