/*
 * Implements transform as a copy of length bytes starting at offset into a new array; the
 * constructor argument is not kept.
 */
package unnamed;

public final class ByteArrayCopier3 implements ByteTransform2 {
    public ByteArrayCopier3(ByteIterator3 byteIterator3) {
    }

    @Override
    public final byte[] transform(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }
}
