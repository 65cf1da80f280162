/*
 * Returns a new array holding count bytes taken from startIndex, leaving the input array
 * unchanged.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayCopier implements ByteTransformer {

    public ByteArrayCopier(ByteIterator iterator) {

    }

    @Override
    public final byte[] processBytes(byte[] bytes, int startIndex, int count) {
        // The end index is startIndex + count; any part of that range past the end of the input is
        // filled with zero bytes.
        byte[] result = Arrays.copyOfRange(bytes, startIndex, count + startIndex);
        return result;
    }
}
