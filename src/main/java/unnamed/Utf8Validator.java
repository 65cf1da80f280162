/*
 * UTF-8 helpers: exact encoded length of a char sequence, a validity check delegated to a
 * processor chosen once at class load, and packing the trailing bytes of an unfinished sequence
 * into one int.
 */
package unnamed;

public final class Utf8Validator
{
    public static final Utf8Processor2 utf8Processor;

    static {
        // The Unsafe-backed processor is used only when both array and direct access are available
        // and the platform is not Android; in every other case the safe processor is used.
        utf8Processor = (UnsafeSupport.hasArrayAccess && UnsafeSupport.hasDirectAccess && !Platform.isAndroid()) ? new Utf8Processor3() : new SafeUtf8Processor();
    }

    // Returns the number of bytes needed to encode the sequence as UTF-8; throws on unpaired surrogates.
    public static int encodedLength(final CharSequence sequence) {
        final int length = sequence.length();
        int i = 0;
        int j;
        while (true) {
            // This loop skips the ASCII prefix, leaving j at the first char of 0x80 or above, or
            // at length. For "ab€", j ends at 2.
            j = i;
            if (i >= length) {
                break;
            }
            j = i;
            if (sequence.charAt(i) >= '\u0080') {
                break;
            }
            ++i;
        }
        // n starts at one byte per char; the loops below add only the extra bytes.
        int n = length;
        int n2 = j;
        while (n2 < length) {
            final char char1 = sequence.charAt(n2);
            if (char1 < '\u0800') {
                // adds one extra byte for chars in the range 0x80..0x7FF
                n += (127 - char1 >>> 31);
                ++n2;
            }
            else {
                final int length2 = sequence.length();
                while (n2 < length2) {
                    final char char2 = sequence.charAt(n2);
                    if (char2 < '\u0800') {
                        // 127 - c is negative exactly when c is 128 or more, so the unsigned shift
                        // adds 1 for two-byte chars and 0 for ASCII.
                        n += (127 - char2 >>> 31);
                    }
                    else {
                        // Chars of 0x800 or above add 2, making 3 bytes. A valid surrogate pair
                        // adds 2 for its high half and skips the low half, so its two chars count
                        // as 4 bytes. For example, one emoji of length 2 gives 4.
                        n += 2;
                        if ('\ud800' <= char2 && char2 <= '\udfff') {
                            // A code point below 65536 at a surrogate means a high surrogate with
                            // no low partner, or a lone low surrogate.
                            if (Character.codePointAt(sequence, n2) < 65536) {
                                throw new UnpairedSurrogateException(n2, length2);
                            }
                            ++n2;
                        }
                    }
                    ++n2;
                }
                break;
            }
        }
        // n can only fall below length if the int sum wrapped past its maximum. Adding 2^32 shows
        // the true byte count in the message.
        if (n < length) {
            throw new IllegalArgumentException(new StringBuilder(54).append("UTF-8 length does not fit in int: ").append(n + 4294967296L).toString());
        }
        return n;
    }

    public static boolean isValidUtf8(final byte[] array, final int n, final int n2) {
        // The range is valid when the processor, starting from state 0, returns 0.
        return Utf8Validator.utf8Processor.encodeIntoBytes(0, array, n, n2) == 0;
    }

    // Packs the trailing bytes of an unfinished sequence into a state value, or -1 if they are malformed.
    public static int incompleteState(final byte[] array, final int n, final int n2) {
        // n is the index just past the lead byte, and n2 - n counts the continuation bytes still
        // present, which must be 0 to 2.
        final byte b = array[n - 1];
        switch (n2 - n) {
            case 0:
                return leadByteState(b);
            case 1:
                return twoByteState(b, array[n]);
            case 2:
                return partialState(b, array[n], array[n + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static int leadByteState(final int b) {
        // As a signed byte, anything above -12 (0xF4, the highest UTF-8 lead byte) cannot start a
        // sequence and yields -1.
        return b > -12 ? -1 : b;
    }

    public static int twoByteState(final int b, final int b2) {
        // A continuation byte must be at most -65 (0xBF). The two bytes are packed as b ^ (b2 <<
        // 8), since shift binds tighter than XOR.
        return b <= -12 && b2 <= -65 ? b ^ b2 << 8 : -1;
    }

    public static int partialState(final int b, final int b2, final int b3) {
        int n = -1;
        if (b <= -12 && b2 <= -65 && b3 <= -65) {
            // The third byte is XORed in at bit 16, giving one int that holds all three bytes.
            n = b ^ b2 << 8 ^ b3 << 16;
        }
        return n;
    }
}
