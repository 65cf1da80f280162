/*
 * Lays out the bits of a codeword string in a numrows by numcols grid, as in Data Matrix
 * placement. placeCodeword writes the eight bits of one codeword around (row, col), most
 * significant bit first. placeBit wraps positions above or left of the grid onto the opposite
 * edge. isUnset tells which cells are still free. The grid is row-major and holds -1 for unset
 * cells and 0 or 1 for set modules.
 */
package unnamed;

import java.util.Arrays;

public class CodewordMatrix {
   public final byte[] bits;
   public final CharSequence codewords;
   public final int numcols;
   public final int numrows;

   public CodewordMatrix(CharSequence codewords, int numcols, int numrows) {
      this.codewords = codewords;
      this.numcols = numcols;
      this.numrows = numrows;
      this.bits = new byte[numcols * numrows];
      Arrays.fill(this.bits, (byte)-1);
   }

   public final void placeBit(int row, int col, int pos, int bit) {
      // wrap positions that fall outside the matrix onto the opposite edge
      if (row < 0) {
         row += this.numrows;
         // Example with 10 rows: row -1 becomes 9, and col shifts by 4 - 14 % 8 = -2.
         col += 4 - (this.numrows + 4) % 8;
      }

      if (col < 0) {
         col += this.numcols;
         row += 4 - (this.numcols + 4) % 8;
      }

      // Bit 1 tests mask 1 << 7, the top bit of the char, and bit 8 tests 1 << 0, so a codeword of
      // 128 sets only the module for bit 1.
      this.setModule(col, row, (this.codewords.charAt(pos) & 1 << 8 - bit) != 0);
   }

   public final boolean isUnset(int col, int row) {
      boolean unset;
      if (this.bits[row * this.numcols + col] < 0) {
         unset = true;
      } else {
         unset = false;
      }

      return unset;
   }

   public final void setModule(int col, int row, boolean value) {
      byte[] matrix = this.bits;
      byte module;
      if (value) {
         module = 1;
      } else {
         module = 0;
      }

      matrix[col + row * this.numcols] = module;
   }

   public final void placeCodeword(int row, int col, int pos) {
      this.placeBit(row - 2, col - 2, pos, 1);
      this.placeBit(row - 2, col - 1, pos, 2);
      this.placeBit(row - 1, col - 2, pos, 3);
      this.placeBit(row - 1, col - 1, pos, 4);
      this.placeBit(row - 1, col, pos, 5);
      this.placeBit(row, col - 2, pos, 6);
      this.placeBit(row, col - 1, pos, 7);
      this.placeBit(row, col, pos, 8);
   }
}
