/*
 * Returns a new array of length bytes taken from offset, zero-padded where the range runs past the
 * input's end.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayCopier2 implements ByteTransform {
    @Override
    public final byte[] transform(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    public ArrayCopier2(CopierConfig config) {
    }
}
