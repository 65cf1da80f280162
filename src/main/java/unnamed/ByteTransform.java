/*
 * Transforms length bytes of buffer, starting at offset, into a byte array.
 */
package unnamed;

public interface ByteTransform {

    byte[] transform(byte[] buffer, int offset, int length);

}
