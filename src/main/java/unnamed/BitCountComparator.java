/*
 * Orders encoding states by ascending bitCount, subtracting the counts; the constructor ignores
 * its tables argument.
 */
package unnamed;

import java.util.Comparator;

public class BitCountComparator implements Comparator<EncodingState> {
   public BitCountComparator(EncoderTables tables) {
   }

   @Override
   public int compare(EncodingState first, EncodingState second) {
      return first.bitCount - second.bitCount;
   }
}
