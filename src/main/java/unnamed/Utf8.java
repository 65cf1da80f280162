/*
 * UTF-8 helpers. Validation and array or direct-buffer encoding go to a Utf8Encoder picked once in
 * the static block, while length counting and the partial-state methods are plain code. A partial
 * state packs the last one to three bytes into an int, or is -1 when a byte is out of range.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8 {
    public static final Utf8Encoder processor;

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Valid only when the processor, started from state 0, also ends in state 0.
        return processor.partialIsValidUtf8(0, bytes, index, limit) == 0;
    }

    public static int partialIsValidUtf8(byte[] bytes, int index, int limit) {
        // The lead byte is the one before index, so index must be at least 1, and at most 2 bytes
        // may follow it before limit, or AssertionError is thrown.
        byte b0 = bytes[index - 1];
        int size = limit - index;
        switch (size) {
            case 0:
                return partialState1(b0);
            case 1:
                return partialState2(b0, bytes[index]);
            case 2:
                return partialState3(b0, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static int encodedLength(CharSequence sequence) {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // For example, 'é' (0xE9) gives 0x7f - 0xE9 = -106, whose sign bit adds 1 extra
                // byte; chars below 0x80 add 0.
                utf8Length += ((0x7f - c) >>> 31);  // branch free!
            } else {
                // Remaining chars may take three bytes or form surrogate pairs
                int extra = 0;
                int length = sequence.length();
                for (; i < length; i++) {
                    char ch = sequence.charAt(i);
                    if (ch < 0x800) {
                        extra += ((0x7f - ch) >>> 31);
                    } else {
                        // Two bytes beyond the one already counted. For a surrogate pair this
                        // covers both chars, giving 4 bytes, because the low half is skipped; a
                        // lone surrogate throws.
                        extra += 2;
                        if ('\ud800' <= ch && ch <= '\udfff') {
                            if (Character.codePointAt(sequence, i) < 0x10000) {
                                throw new UnpairedSurrogateException(i, length);
                            }
                            i++;
                        }
                    }
                }
                utf8Length += extra;
                break;
            }
        }

        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException("UTF-8 length does not fit in int: "
                    + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    public static int encode(CharSequence in, byte[] out, int offset, int length) {
        return processor.encodeUtf8Array(in, out, offset, length);
    }

    public static void encodeUtf8(CharSequence in, ByteBuffer out) {
        Utf8Encoder processor = Utf8.processor;
        if (out.hasArray()) {
            // Writes from array index position + arrayOffset for up to remaining bytes, then turns
            // the returned array index back into a buffer position by subtracting the offset.
            int offset = out.arrayOffset();
            ((Buffer) out).position(encode(in, out.array(), out.position() + offset, out.remaining()) - offset);
            return;
        }
        if (out.isDirect()) {
            processor.encodeUtf8Buffer(in, out);
            return;
        }
        Utf8Encoder.encodeUtf8Default(in, out);
    }

    public static int partialState1(int byte1) {
        return (byte1 > -12) ? -1 : byte1;
    }

    public static int partialState2(int byte1, int byte2) {
        return (byte1 > -12 || byte2 > -65) ? -1 : byte1 ^ (byte2 << 8);
    }

    public static int partialState3(int byte1, int byte2, int byte3) {
        return (byte1 > -12 || byte2 > -65 || byte3 > -65) ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }

    static {
        // Utf8Encoder3 is used only when FieldAccessor2 reports both unsafe access and
        // little-endian order; otherwise Utf8Encoder2 is used.
        processor = FieldAccessor2.unsafeAvailable && FieldAccessor2.littleEndian ? new Utf8Encoder3() : new Utf8Encoder2();
    }
}
