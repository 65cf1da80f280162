package unnamed;

/**
 * A payload made of bytes (see ByteArrayBody).
 */
public interface BinaryPayload {
}
