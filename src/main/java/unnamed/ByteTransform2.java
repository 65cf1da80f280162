package unnamed;

/**
 * A function that transforms buffers of bytes.
 */
public interface ByteTransform2 {

    /**
     * Returns the transformed bytes for the range of source between start and end.
     */
    byte[] transform(byte[] source, int start, int end);

}
