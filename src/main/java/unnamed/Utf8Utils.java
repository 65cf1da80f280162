/*
 * UTF-8 helpers: a codec chosen once at class load, the encoded byte length of a char sequence,
 * and packing of an incomplete multi-byte sequence at a buffer's end into an int state.
 * isValidUtf8 delegates to the chosen codec, while the partial helpers work on raw signed bytes.
 */
package unnamed;

public final class Utf8Utils {
    public static final Utf8Processor processor;

    static {
        boolean useUnsafe = true;
        if (!UnsafeSupport.AVAILABLE || !UnsafeSupport.ARRAY_OPERATIONS) {
            useUnsafe = false;
        }
        // The unsafe codec is used only when both unsafe flags are true and the platform is not
        // Android.
        processor = (!useUnsafe || PlatformCheck.isAndroid()) ? new SafeUtf8Codec() : new UnsafeUtf8Codec();
    }

    public static int encodedLength(CharSequence charSequence) {
        int limit;
        int length = charSequence.length();
        int index = 0;
        // Skips the leading run of chars below 128; each is one byte, already counted because
        // utf8Length starts at length.
        while (index < length && charSequence.charAt(index) < 128) {
            index++;
        }
        int utf8Length = length;
        while (true) {
            if (index >= length) {
                break;
            }
            char ch = charSequence.charAt(index);
            if (ch < 2048) {
                // (127 - ch) >>> 31 is 1 only when ch exceeds 127, adding the second byte without
                // a branch; for ch = 233 the difference is -106, whose shifted sign bit gives 1.
                utf8Length += (127 - ch) >>> 31;
                index++;
            } else {
                // Once a char of 2048 or more appears, the rest of the sequence is counted in this
                // inner loop, after which index reaches length and the outer loop ends.
                limit = charSequence.length();
                while (index < limit) {
                    char next = charSequence.charAt(index);
                    if (next < 2048) {
                        utf8Length += (127 - next) >>> 31;
                    } else {
                        // A char of 2048 or more takes three bytes, one already counted plus two
                        // here.
                        utf8Length += 2;
                        // For a char in the surrogate range 55296 to 57343, a valid pair skips its
                        // low half, so the pair counts 1 + 1 + 2 = 4 bytes; a lone surrogate
                        // throws.
                        if (55296 <= next && next <= 57343) {
                            if (Character.codePointAt(charSequence, index) >= 65536) {
                                index++;
                            } else {
                                throw new InvalidSurrogateException(index, limit);
                            }
                        }
                    }
                    index++;
                }
            }
        }
        // A total smaller than length means the int sum wrapped past its maximum.
        if (utf8Length >= length) {
            return utf8Length;
        }
        // Adding 2^32 recovers the true length for the error message.
        long overflowLength = ((long) utf8Length) + 4294967296L;
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + overflowLength);
    }

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Starting from state 0, a result of 0 means the range ended on a complete, valid
        // sequence.
        return processor.partialIsValidUtf8(0, bytes, index, limit) == 0;
    }

    public static int partialIsValidUtf8(byte[] bytes, int index, int limit) {
        // bytes[index - 1] is the lead byte, and remaining counts the bytes after it before limit;
        // only 0, 1 or 2 are handled, and anything more raises AssertionError.
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            return partialOneByte(b);
        }
        if (remaining == 1) {
            return partialTwoBytes(b, bytes[index]);
        }
        if (remaining == 2) {
            return partialThreeBytes(b, bytes[index], bytes[index + 1]);
        }
        throw new AssertionError();
    }

    public static int partialOneByte(int byte1) {
        // Lead bytes above -12 give -1; otherwise the lead byte itself is the state.
        if (byte1 > -12) {
            return -1;
        }
        return byte1;
    }

    public static int partialThreeBytes(int byte1, int byte2, int byte3) {
        // A lead above -12 or any continuation above -65 gives -1.
        if (byte1 > -12 || byte2 > -65 || byte3 > -65) {
            return -1;
        }
        // Packs the pending bytes into one int, lead byte in the low bits and the later bytes
        // shifted left by 8 and 16, combined with XOR.
        return (byte2 << 8) ^ byte1 ^ (byte3 << 16);
    }

    public static int partialTwoBytes(int byte1, int byte2) {
        // Same limits as partialThreeBytes, but for one continuation byte, which is shifted left
        // by 8.
        if (byte1 > -12 || byte2 > -65) {
            return -1;
        }
        return byte1 ^ (byte2 << 8);
    }
}
