/*
 * Returns a new array holding length bytes of source, starting at offset; the marker argument is
 * ignored.
 */
package unnamed;

public final class ArrayCopier implements ByteTransformer {
    public ArrayCopier(ByteCopyMarker marker) {
    }

    @Override
    public final byte[] processBytes(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }
}
