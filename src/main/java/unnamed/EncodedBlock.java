package unnamed;

/**
 * Information about an encoded block including its data and error correction bytes
 */
public final class EncodedBlock {
  // data bytes
  public final byte[] dataBytes;
  // error correction bytes
  public final byte[] errorCorrectionBytes;
  /**
   * Both arrays are kept as given, so later changes by the caller show through here.
   */
  public EncodedBlock(byte[] dataBytes, byte[] errorCorrectionBytes) {
    this.dataBytes = dataBytes;
    this.errorCorrectionBytes = errorCorrectionBytes;
  }
}
