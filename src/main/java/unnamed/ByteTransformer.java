/*
 * Contract for turning a slice of a byte array, given by length and offset, into a byte array
 * result.
 */
package unnamed;

public interface ByteTransformer {
    byte[] processBytes(byte[] bytes, int length, int offset);
}
