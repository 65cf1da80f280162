/*
 * Holds minimum and maximum column and row counts as mutable integer fields.
 */
package unnamed;

public final class GridSizeLimits {
    public int maxCols;
    public int maxRows;
    public int minCols;
    public int minRows;
}
