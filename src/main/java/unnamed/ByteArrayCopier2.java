/*
 * Copies length bytes starting at offset into a new array.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayCopier2 implements ByteTransform2 {
   public ByteArrayCopier2(ByteArrayCopierMarker marker) {}

   @Override
   public final byte[] transform(byte[] bytes, int offset, int length) {
      // Past the end, copyOfRange pads with zeros: 4 bytes, offset 2, length 5 yields 2 copied
      // bytes then 3 zeros.
      return Arrays.copyOfRange(bytes, offset, offset + length);
   }
}
