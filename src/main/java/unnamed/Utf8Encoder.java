package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class Utf8Encoder {
  public abstract void encodeUtf8Buffer(CharSequence in, ByteBuffer out);

  public abstract int encodeUtf8Array(CharSequence in, byte[] out, int offset, int length);

  public abstract int partialIsValidUtf8(int state, byte[] bytes, int offset, int length);

  /**
   * Writes in as UTF-8 with absolute puts starting at out.position(). The position moves past the
   * written bytes only on success. Example: "é" (U+00E9) becomes 0xC3 0xA9.
   */
  public static void encodeUtf8Direct(CharSequence in, ByteBuffer out) {
    int outIx = out.position();
    int inIx = 0;
    int inLen = in.length();
    try {
      char char0;
      // Fast path for leading ASCII characters.
      while ((inIx < inLen) && ((char0 = in.charAt(inIx)) < 0x80)) {
        out.put(outIx + inIx, (byte) char0);
        inIx++;
      }
      // All-ASCII input ends here, having written inIx bytes after the start position.
      if (inIx == inLen) {
        ((Buffer) out).position(outIx + inIx);
        return;
      }
      // From here on, outIx is the absolute write index.
      outIx += inIx;
      while (inIx < inLen) {
        char char2;
        if ((char2 = in.charAt(inIx)) < 0x80) {
          // One byte (0xxx xxxx)
          out.put(outIx, (byte) char2);
        } else if (char2 < 0x800) {
          // Two bytes (110x xxxx 10xx xxxx)

          out.put(outIx++, (byte) (0xC0 | (char2 >>> 6)));
          out.put(outIx, (byte) (0x80 | (0x3F & char2)));
        } else if (char2 < '\ud800' || '\udfff' < char2) {
          // Three bytes (1110 xxxx 10xx xxxx 10xx xxxx)
          // Maximum single-char code point is 0xFFFF, 16 bits.
          out.put(outIx++, (byte) (0xE0 | (char2 >>> 12)));
          out.put(outIx++, (byte) (0x80 | (0x3F & (char2 >>> 6))));
          out.put(outIx, (byte) (0x80 | (0x3F & char2)));
        } else {
          // Four bytes (1111 xxxx 10xx xxxx 10xx xxxx 10xx xxxx)
          // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
          // four UTF-8 bytes
          final char high = char2;
          final char low;
          // A high surrogate at the end of input, or one not followed by a low surrogate, throws.
          // A lone low surrogate also reaches this branch and fails the pair check. The ++inIx
          // inside the condition has already consumed the low char.
          if (inIx + 1 == inLen || !Character.isSurrogatePair((char) high, (char) (low = in.charAt(++inIx)))) {
            throw new UnpairedSurrogateException(inIx, inLen);
          }
          int codePoint = Character.toCodePoint((char) high, (char) low);
          // 0xF << 4 is 0xF0. Example: U+1F600 gives 0xF0 0x9F 0x98 0x80.
          out.put(outIx++, (byte) ((0xF << 4) | (codePoint >>> 18)));
          out.put(outIx++, (byte) (0x80 | (0x3F & (codePoint >>> 12))));
          out.put(outIx++, (byte) (0x80 | (0x3F & (codePoint >>> 6))));
          out.put(outIx, (byte) (0x80 | (0x3F & codePoint)));
        }
        // Every branch leaves outIx on its last written byte, so both indices advance together
        // here.
        ++inIx;
        ++outIx;
      }

      ((Buffer) out).position(outIx);
    } catch (IndexOutOfBoundsException e) {
      // The buffer position was never moved, so the failing index is estimated from it and the
      // loop indices.
      int badWriteIx = out.position() + Math.max(inIx, (outIx - out.position() + 1));
      char badUtf16 = in.charAt(inIx);
      throw new ArrayIndexOutOfBoundsException(
          "Failed writing "
              + badUtf16
              + " at index "
              + badWriteIx);
    }
  }
}
