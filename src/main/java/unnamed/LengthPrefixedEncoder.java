/*
 * Frames each message before handing it to the delegate sink. The frame is a type byte, the
 * decimal digits of the length as separate byte values and a -1 terminator, then the payload.
 * Strings get type 0 and byte arrays type 1.
 */
package unnamed;

public final class LengthPrefixedEncoder implements MessageChannel.MessageSink {
  public final MessageChannel.MessageSink delegate;

  public LengthPrefixedEncoder(MessageChannel.MessageSink delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void send(Object o) {
    if (o instanceof String) {
      String str = (String) o;
      String length = String.valueOf(str.length());
      byte[] bytes = new byte[length.length() + 2];
      bytes[0] = 0;
      int index = 0;
      // Each byte is one decimal digit's numeric value; e.g. length 123 gives bytes 1, 2, 3 after
      // the type byte.
      for (int index2 = 1; index2 < length.length() + 1; index2++) {
        bytes[index2] = (byte) Character.getNumericValue(length.charAt(index));
        index++;
      }
      // The terminator -1 (0xFF) cannot clash with a digit byte, which is always 0 to 9.
      bytes[bytes.length - 1] = -1;

      byte[] bytes2 = new byte[str.length()];
      for (int i = 0; i < bytes2.length; i++) {
        // Each char becomes one byte holding the low 8 bits of its value, so the payload length
        // equals the string length.
        bytes2[i] = (byte) Character.codePointAt(str, i);
      }

      delegate.send(CoroutineUtils.concat(new byte[][]{bytes, bytes2}));
      return;
    }
    // Anything that is not a String must be a byte array, or this cast throws ClassCastException;
    // a null argument fails with NullPointerException at bytes.length.
    byte[] bytes = (byte[]) o;
    String length = String.valueOf(bytes.length);
    byte[] bytes3 = new byte[length.length() + 2];
    bytes3[0] = 1;
    int index = 0;
    for (int index2 = 1; index2 < length.length() + 1; index2++) {
      bytes3[index2] = (byte) Character.getNumericValue(length.charAt(index));
      index++;
    }
    bytes3[bytes3.length - 1] = -1;
    delegate.send(CoroutineUtils.concat(new byte[][]{bytes3, bytes}));
  }
}
