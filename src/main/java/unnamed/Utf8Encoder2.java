package unnamed;

import java.nio.ByteBuffer;

/**
 * UTF-8 validation and encoding over plain byte arrays.
 */
public final class Utf8Encoder2 extends Utf8Encoder {

    /**
     * Returns 0 if the bytes are complete, valid UTF-8, -1 if they are malformed, or a
     * non-zero state when the input ends in the middle of a character.
     */
    @Override
    public final int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            int byte1 = (byte) state;
            if (byte1 < -32) {
                if (byte1 < -62 || bytes[index++] > -65) {
                    return -1;
                }
            } else if (byte1 < -16) {
                int byte2 = (byte) ~(state >> 8);
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return byte1 > -12 || byte2 > -65 ? -1 : byte1 ^ (byte2 << 8);
                    }
                }
                if (byte2 > -65 || (byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96)
                        || bytes[index++] > -65) {
                    return -1;
                }
            } else {
                int byte2 = (byte) ~(state >> 8);
                int byte3 = 0;
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return byte1 > -12 || byte2 > -65 ? -1 : byte1 ^ (byte2 << 8);
                    }
                } else {
                    byte3 = (byte) (state >> 16);
                }
                if (byte3 == 0) {
                    byte3 = bytes[index++];
                    if (index >= limit) {
                        return byte1 > -12 || byte2 > -65 || byte3 > -65 ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
                    }
                }
                if (byte2 > -65 || (byte2 + 112) + (byte1 << 28) >> 30 != 0 || byte3 > -65
                        || bytes[index++] > -65) {
                    return -1;
                }
            }
        }
        // Skip a leading run of ASCII bytes.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // Input made only of ASCII ends here and returns 0.
        if (index >= limit) {
            return 0;
        }
        while (index < limit) {
            int next = index + 1;
            byte byte1 = bytes[index];
            // Non-negative bytes are ASCII. They fall through and advance one byte.
            if (byte1 < 0) {
                // Signed values are compared directly. -62 is 0xC2, -32 is 0xE0, -16 is 0xF0.
                // Continuation bytes are -128 to -65 (0x80 to 0xBF).
                if (byte1 < -32) {
                    // Two-byte form.
                    if (next >= limit) {
                        // A truncated two-byte character returns its lead byte as the state.
                        return byte1;
                    }
                    // Rejects overlong lead bytes and checks the continuation byte.
                    if (byte1 >= -62) {
                        index = next + 1;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                if (byte1 < -16) {
                    // Three-byte form.
                    if (next >= limit - 1) {
                        return Utf8Util.incompleteStateFor(bytes, next, limit);
                    }
                    byte byte2 = bytes[next++];
                    // Continuation byte, not overlong, and not a surrogate code point.
                    if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                        index = next + 1;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                // Four-byte form.
                if (next >= limit - 2) {
                    return Utf8Util.incompleteStateFor(bytes, next, limit);
                }
                int byte2 = bytes[next++];
                if (byte2 > -65) {
                    return -1;
                }
                // Rejects overlong encodings and code points above U+10FFFF.
                if ((byte2 + 112) + (byte1 << 28) >> 30 != 0) {
                    return -1;
                }
                if (bytes[next++] > -65) {
                    return -1;
                }
                if (bytes[next++] > -65) {
                    return -1;
                }
            }
            index = next;
        }
        return 0;
    }

    /**
     * Encodes the given characters into {@code bytes} starting at {@code offset}, returning the
     * position after the last byte written.
     *
     * @throws ArrayIndexOutOfBoundsException if there is not enough space in the array.
     */
    @Override
    public final int encodeUtf8Array(CharSequence in, byte[] bytes, int offset, int length) {
        int charSequenceLength = in.length();
        // limit is exclusive. Writes fill offset up to limit - 1.
        int limit = length + offset;
        int index;
        // Fast path for a leading run of ASCII characters.
        for (index = 0; index < charSequenceLength; index++) {
            int position = index + offset;
            if (position >= limit) {
                break;
            }
            char c = in.charAt(index);
            if (c >= '\u0080') {
                break;
            }
            bytes[position] = (byte) c;
        }
        // Every char was ASCII and fitted, so exactly one byte was written per char.
        if (index == charSequenceLength) {
            return offset + charSequenceLength;
        }
        int position = offset + index;
        for (; index < charSequenceLength; index++) {
            char c = in.charAt(index);
            // A char that does not fit drops through every branch to the final else, which throws.
            if (c < '\u0080' && position < limit) {
                bytes[position++] = (byte) c;
            } else if (c < '\u0800' && position <= limit - 2) { // two UTF-8 bytes
                // 0xF << 6 truncates to 0xC0. For example, U+00E9 encodes as 0xC3 0xA9.
                bytes[position++] = (byte) ((0xF << 6) | (c >>> 6));
                bytes[position++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < '\ud800' || '\udfff' < c) && position <= limit - 3) { // three UTF-8 bytes
                // 0xF << 5 truncates to 0xE0. Surrogates were excluded by the condition, so they
                // never reach this branch.
                bytes[position++] = (byte) ((0xF << 5) | (c >>> 12));
                bytes[position++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                bytes[position++] = (byte) (0x80 | (0x3F & c));
            } else if (position <= limit - 4) { // surrogate pair, four UTF-8 bytes
                // Any surrogate with room reaches this branch. Only a high surrogate followed by a
                // low one is encoded, and both chars are consumed.
                int nextIndex = index + 1;
                if (nextIndex != in.length()) {
                    char low = in.charAt(nextIndex);
                    if (Character.isSurrogatePair(c, low)) {
                        int codePoint = Character.toCodePoint(c, low);
                        bytes[position++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                        bytes[position++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                        bytes[position++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                        bytes[position++] = (byte) (0x80 | (0x3F & codePoint));
                        index = nextIndex;
                        continue;
                    }
                    index = nextIndex;
                }
                throw new UnpairedSurrogateException2(index - 1, charSequenceLength);
            } else {
                // An unpaired surrogate is reported as such rather than as a lack of space.
                if ('\ud800' <= c && c <= '\udfff') {
                    int nextIndex = index + 1;
                    if (nextIndex == in.length() || !Character.isSurrogatePair(c, in.charAt(nextIndex))) {
                        throw new UnpairedSurrogateException2(index, charSequenceLength);
                    }
                }
                throw new ArrayIndexOutOfBoundsException(
                        "Failed writing " + c + " at index " + position);
            }
        }
        return position;
    }

    /**
     * Encodes the given characters to the target {@link ByteBuffer} using UTF-8 encoding.
     */
    @Override
    public final void encodeUtf8Buffer(CharSequence in, ByteBuffer buffer) {
        // Every ByteBuffer, heap or direct, goes through encodeUtf8Direct.
        Utf8Encoder.encodeUtf8Direct(in, buffer);
    }
}
