package unnamed;

import java.util.Arrays;

/**
 * Hands the first 25 bytes to the superclass and keeps the full array.
 */
public final class FixedLengthBytes extends AppSignatureWrapper {
  public final byte[] bytes;

  public FixedLengthBytes(byte[] bytes) {
    // An input shorter than 25 bytes is zero-padded in the superclass copy.
    super(Arrays.copyOfRange(bytes, 0, 25));
    this.bytes = bytes;
  }

  @Override
  public final byte[] getBytes() {
    return bytes;
  }
}
