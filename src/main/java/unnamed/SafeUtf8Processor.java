/*
 * Handles UTF-8 in byte arrays in three ways: checking that a byte range is well formed, writing a
 * char sequence as UTF-8 into a fixed buffer, and decoding a byte range back into a String. Each
 * method first runs a tight loop over a leading ASCII run, then falls into a general loop that
 * branches on the lead byte or the char. Signed byte thresholds stand for UTF-8 boundaries: below
 * -32 (0xE0) is a two-byte lead, below -16 (0xF0) a three-byte lead, and -65 (0xBF) or less a
 * continuation byte.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzih;

public final class SafeUtf8Processor extends Utf8Processor2
{
    @Override
    public final int encodeIntoBytes(int state, byte[] bytes, int index, int limit) {
        // skip the leading ASCII run
        for (; index < limit && bytes[index] >= 0; index++) {}
        // The result is 0 when the whole range is well formed, -1 for a malformed sequence, and a
        // partial state when the range ends inside a sequence.
        if (index >= limit) {
            return 0;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                if (first < -32) {
                    if (next >= limit) {
                        // A two-byte lead that is the last byte in range is returned itself as the
                        // partial state.
                        return first;
                    }
                    // The leads -64 and -63 (0xC0, 0xC1) would only give overlong forms, so a
                    // two-byte sequence must start at -62 (0xC2) or above.
                    if (first >= -62) {
                        index = next + 1;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                if (first < -16) {
                    // When fewer than two bytes follow the lead, the range stops mid-sequence, and
                    // the state comes from Utf8Validator.partialState.
                    if (next >= limit - 1) {
                        return Utf8Validator.partialState(bytes, next, limit);
                    }
                    int thirdIndex = next + 1;
                    byte second = bytes[next];
                    // After 0xE0 the second byte must be at least 0xA0 to rule out overlong forms;
                    // after 0xED it must be below 0xA0, which excludes the surrogate range.
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        index = thirdIndex + 1;
                        if (bytes[thirdIndex] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                if (next >= limit - 2) {
                    return Utf8Validator.partialState(bytes, next, limit);
                }
                int thirdIndex = next + 1;
                int second = bytes[next];
                if (second > -65) {
                    return -1;
                }
                // Adding 112 to the second byte and adding the lead shifted left 28 places leaves
                // the top two bits zero only for a legal four-byte start. Lead 0xF0 with second
                // 0x8F gives -1 and is rejected as overlong, while 0x90 gives 0 and passes. For
                // lead 0xF4, 0x8F passes and 0x90 gives 1 and fails, which keeps code points at
                // U+10FFFF or below; leads above 0xF4 fail too.
                second += 112;
                if (second + (first << 28) >> 30 != 0) {
                    return -1;
                }
                int fourthIndex = thirdIndex + 1;
                if (bytes[thirdIndex] > -65) {
                    return -1;
                }
                next = fourthIndex + 1;
                if (bytes[fourthIndex] > -65) {
                    return -1;
                }
            }
            index = next;
        }
        return 0;
    }

    @Override
    public final int encodeCharSequence(CharSequence sequence, byte[] bytes, int offset, int length) {
        // Returns the index just past the last byte written. Output must fit between offset and
        // offset + length; otherwise an exception is thrown, possibly after some bytes have
        // already been written.
        int charCount = sequence.length();
        int limit = length + offset;
        int charIndex;
        // fast path for a leading ASCII run
        for (charIndex = 0; charIndex < charCount; charIndex++) {
            int outIndex = charIndex + offset;
            if (outIndex >= limit) {
                break;
            }
            char c = sequence.charAt(charIndex);
            if (c >= '\u0080') {
                break;
            }
            bytes[outIndex] = (byte) c;
        }
        // An input that is all ASCII and fits returns here without entering the general loop.
        if (charIndex == charCount) {
            return offset + charCount;
        }
        int outIndex = offset + charIndex;
        for (; charIndex < charCount; charIndex++) {
            char c = sequence.charAt(charIndex);
            int nextOut;
            // An ASCII char with no room left falls through to the last branch and ends in the
            // out-of-bounds exception.
            if (c < '\u0080' && outIndex < limit) {
                nextOut = outIndex + 1;
                bytes[outIndex] = (byte) c;
            } else {
                // Two-byte form: 'é' (U+00E9) becomes 0xC3 0xA9, with the low byte of 0x3c0
                // supplying the 110 prefix once the value is cast to byte.
                if (c < '\u0800' && outIndex <= limit - 2) {
                    int secondOut = outIndex + 1;
                    bytes[outIndex] = (byte) (c >>> 6 | 0x3c0);
                    outIndex = secondOut + 1;
                    bytes[secondOut] = (byte) (c & 0x3f | 0x80);
                    continue;
                }
                // Entered for any surrogate, or when fewer than three bytes of room remain.
                if (c >= '\ud800' && '\udfff' >= c || outIndex > limit - 3) {
                    // A valid pair needs four bytes and is written as one code point, consuming
                    // both chars; U+1F600 becomes F0 9F 98 80.
                    if (outIndex <= limit - 4) {
                        int lowIndex = charIndex + 1;
                        if (lowIndex != sequence.length()) {
                            char low = sequence.charAt(lowIndex);
                            if (Character.isSurrogatePair(c, low)) {
                                int codePoint = Character.toCodePoint(c, low);
                                int secondOut = outIndex + 1;
                                bytes[outIndex] = (byte) (codePoint >>> 18 | 0xf0);
                                int thirdOut = secondOut + 1;
                                bytes[secondOut] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                int fourthOut = thirdOut + 1;
                                bytes[thirdOut] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                outIndex = fourthOut + 1;
                                bytes[fourthOut] = (byte) (codePoint & 0x3f | 0x80);
                                charIndex = lowIndex;
                                continue;
                            }
                            charIndex = lowIndex;
                        }
                        throw new UnpairedSurrogateException(--charIndex, charCount);
                    }
                    // Without four bytes of room, a surrogate with no valid partner is reported as
                    // unpaired; anything else fails for lack of space.
                    if ('\ud800' <= c && c <= '\udfff') {
                        int lowIndex = charIndex + 1;
                        if (lowIndex == sequence.length() || !Character.isSurrogatePair(c, sequence.charAt(lowIndex))) {
                            throw new UnpairedSurrogateException(charIndex, charCount);
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append("Failed writing ")
                            .append(c).append(" at index ").append(outIndex).toString());
                }
                // Three-byte form: '€' (U+20AC) becomes E2 82 AC.
                int secondOut = outIndex + 1;
                bytes[outIndex] = (byte) (c >>> 12 | 0x1e0);
                int thirdOut = secondOut + 1;
                bytes[secondOut] = (byte) (c >>> 6 & 0x3f | 0x80);
                nextOut = thirdOut + 1;
                bytes[thirdOut] = (byte) (c & 0x3f | 0x80);
            }
            outIndex = nextOut;
        }
        return outIndex;
    }

    @Override
    public final String decodeString(byte[] bytes, int index, int size) throws zzih {
        // ORing the three values gives a negative number if any one of them is negative, so one
        // test catches a negative index, a negative size, or a range that runs past the array.
        if ((index | size | bytes.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                    Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
        }
        int limit = index + size;
        // size chars always suffice: each byte yields at most one char, and a four-byte sequence
        // yields two chars from four bytes.
        char[] chars = new char[size];
        int charIndex = 0;
        // fast path for a leading ASCII run
        while (index < limit) {
            byte b = bytes[index];
            if (!JsonUtils.isOneByte(b)) {
                break;
            }
            index++;
            chars[charIndex] = (char) b;
            charIndex++;
        }
        while (index < limit) {
            int next = index + 1;
            byte b = bytes[index];
            // A one-byte value inside the general loop starts another tight copy loop, so ASCII
            // runs that come after multibyte text stay on a fast path.
            if (JsonUtils.isOneByte(b)) {
                int nextChar = charIndex + 1;
                chars[charIndex] = (char) b;
                index = next;
                while (true) {
                    charIndex = nextChar;
                    if (index >= limit) {
                        break;
                    }
                    byte ascii = bytes[index];
                    if (!JsonUtils.isOneByte(ascii)) {
                        break;
                    }
                    index++;
                    nextChar = charIndex + 1;
                    chars[charIndex] = (char) ascii;
                }
                continue;
            }
            if (b < -32) {
                // A lead whose continuation bytes would lie past limit throws the exception from
                // zzih.zzh() instead of reading outside the range.
                if (next >= limit) {
                    throw zzih.zzh();
                }
                JsonUtils.decodeTwoBytes(b, bytes[next], chars, charIndex);
                index = next + 1;
                charIndex++;
                continue;
            }
            if (b < -16) {
                if (next >= limit - 1) {
                    throw zzih.zzh();
                }
                int thirdIndex = next + 1;
                JsonUtils.decodeThreeBytes(b, bytes[next], bytes[thirdIndex], chars, charIndex);
                index = thirdIndex + 1;
                charIndex++;
                continue;
            }
            if (next >= limit - 2) {
                throw zzih.zzh();
            }
            int thirdIndex = next + 1;
            byte second = bytes[next];
            int fourthIndex = thirdIndex + 1;
            JsonUtils.decodeFourBytes(b, second, bytes[thirdIndex], bytes[fourthIndex], chars, charIndex);
            // a four-byte sequence yields a surrogate pair
            charIndex = charIndex + 1 + 1;
            index = fourthIndex + 1;
        }
        return new String(chars, 0, charIndex);
    }
}
