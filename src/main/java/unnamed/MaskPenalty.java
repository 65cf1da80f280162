package unnamed;

/**
 * Scoring helpers for module grids where a cell value of 1 means dark.
 */
public final class MaskPenalty {

  public static final int N1 = 3;
  public static final int N2 = 3;
  public static final int N3 = 40;
  public static final int N4 = 10;

  /**
   * Returns true if no cell in [from, to) of the row is dark (1).
   */
  public static boolean isRowRangeClear(byte[] row, int from, int to) {
    // Out-of-range bounds are clamped, so a range that runs past either end only checks cells that
    // exist. An empty or inverted range returns true.
    from = Math.max(from, 0);
    to = Math.min(to, row.length);
    for (int i = from; i < to; i++) {
      if (row[i] == 1) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns true if no cell in rows [fromY, toY) of column x is dark (1).
   */
  public static boolean isColumnRangeClear(byte[][] array, int x, int fromY, int toY) {
    // Only the row bounds are clamped; x must already be a valid column index.
    fromY = Math.max(fromY, 0);
    toY = Math.min(toY, array.length);
    for (int i = fromY; i < toY; ++i) {
      if (array[i][x] == 1) return false;
    }
    return true;
  }

  /**
   * Penalty for runs of five or more cells with the same color, counted along rows
   * (horizontal) or along columns.
   */
  public static int applyMaskPenaltyRule1Internal(ByteMatrix matrix, boolean isHorizontal) {
    int penalty = 0;
    int iLimit = isHorizontal ? matrix.height : matrix.width;
    int jLimit = isHorizontal ? matrix.width : matrix.height;
    byte[][] array = matrix.bytes;
    for (int i = 0; i < iLimit; i++) {
      int numSameBitCells = 0;
      // prevBit starts at -1, so a first cell of 0 or 1 always opens a new run.
      int prevBit = -1;
      for (int j = 0; j < jLimit; j++) {
        int bit = isHorizontal ? array[i][j] : array[j][i];
        if (bit == prevBit) {
          numSameBitCells++;
        } else {
          if (numSameBitCells >= 5) {
            penalty += N1 + (numSameBitCells - 5);
          }
          numSameBitCells = 1;  // Include the cell itself.
          prevBit = bit;
        }
      }
      // A run that reaches the end of the line has no color change to close it, so it is scored
      // here.
      if (numSameBitCells >= 5) {
        penalty += N1 + (numSameBitCells - 5);
      }
    }
    return penalty;
  }

}
