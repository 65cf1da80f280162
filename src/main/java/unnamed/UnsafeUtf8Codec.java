/*
 * Validates, encodes and decodes UTF-8 in byte arrays, reading and writing through
 * UnsafeByteAccess at long positions. partialIsValidUtf8 checks a slice and returns 0 when it ends
 * on a character boundary or -1 for malformed input. Otherwise it returns a packed state holding
 * the bytes of an unfinished sequence, which a later call takes as its state argument to continue;
 * partialStateCheck builds that state through Utf8Utils. encodeUtf8 writes a CharSequence into a
 * region and returns the index after the last byte, and decodeUtf8 builds a String from a slice,
 * throwing zzin on truncated sequences. Each method runs an ASCII loop before its per-sequence
 * loop.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzin;

public final class UnsafeUtf8Codec extends Utf8Processor {

    /**
     * Packs a lead byte and the 0, 1 or 2 bytes that follow it at pos into a partial state; limit
     * here is that count of following bytes, and the callers pass only those values.
     */
    public static int partialStateCheck(byte[] bytes, int bytebyte, long pos, int limit) {
        switch (limit) {
            case 0:
                return Utf8Utils.partialOneByte(bytebyte);
            case 1:
                return Utf8Utils.partialTwoBytes(bytebyte, UnsafeByteAccess.getByte(bytes, pos));
            case 2:
                return Utf8Utils.partialThreeBytes(bytebyte, UnsafeByteAccess.getByte(bytes, pos), UnsafeByteAccess.getByte(bytes, pos + 1));
            default:
                throw new AssertionError();
        }
    }

    @Override
    public final int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        // ORing the three values gives a negative result exactly when one of them is negative, so
        // one test covers index, limit and the array end; limit 20 on a 16-byte array makes the
        // last term -4 and throws.
        if ((index | limit | (bytes.length - limit)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d", bytes.length, index, limit));
        }
        long offset = index;
        if (state != 0) {
            // A sequence cut off by the previous call is completed with bytes from this slice.
            if (offset >= limit) {
                // An empty slice cannot advance the sequence, so the state is handed back
                // unchanged.
                return state;
            }
            // The low byte of the state is the lead byte, read as signed, so the signed
            // comparisons below tell two-, three- and four-byte leads apart.
            int byte1 = (byte) state;
            if (byte1 < (byte) 0xE0) {
                if (byte1 < (byte) 0xC2 || UnsafeByteAccess.getByte(bytes, offset++) > (byte) 0xBF) {
                    return -1;
                }
            } else if (byte1 < (byte) 0xF0) {
                // Bits 8 to 15 hold the second byte inverted; 0 after inversion means the earlier
                // call ended right after the lead, so the byte is read here.
                int byte2 = (byte) ~(state >> 8);
                if (byte2 == 0) {
                    byte2 = UnsafeByteAccess.getByte(bytes, offset++);
                    // If the slice ends again, a new state carrying both known bytes is returned.
                    if (offset >= limit) {
                        return Utf8Utils.partialTwoBytes(byte1, (byte) byte2);
                    }
                }
                // Continuation bytes 0x80 to 0xBF are negative as signed bytes, so anything above
                // (byte) 0xBF fails; after E0 the second byte must be at least A0 (overlong form),
                // and after ED it must be below A0 (surrogate range).
                if (byte2 > (byte) 0xBF
                        || ((byte1 == (byte) 0xE0) && (byte2 < (byte) 0xA0))
                        || ((byte1 == (byte) 0xED) && (byte2 >= (byte) 0xA0))
                        || UnsafeByteAccess.getByte(bytes, offset++) > (byte) 0xBF) {
                    return -1;
                }
            } else {
                int byte2 = (byte) ~(state >> 8);
                int byte3 = 0;
                if (byte2 == 0) {
                    byte2 = UnsafeByteAccess.getByte(bytes, offset++);
                    if (offset >= limit) {
                        return Utf8Utils.partialTwoBytes(byte1, (byte) byte2);
                    }
                } else {
                    // When the second byte was known, bits 16 to 23 hold the third byte, or 0 if
                    // it wasn't seen yet.
                    byte3 = (byte) (state >> 16);
                }
                if (byte3 == 0) {
                    byte3 = UnsafeByteAccess.getByte(bytes, offset++);
                    if (offset >= limit) {
                        return Utf8Utils.partialThreeBytes(byte1, (byte) byte2, (byte) byte3);
                    }
                }
                // The shift sum is zero only for valid lead and second byte pairs. F0 (-16)
                // shifted left 28 is 0, and 0x90 (-112) plus 112 is 0, giving 0; F0 with 0x8F
                // gives -1, an overlong form. F4 shifted gives 0x40000000, which with 0x90 is 1
                // after the shift, beyond U+10FFFF, while F4 with 0x8F stays 0.
                if (byte2 > (byte) 0xBF
                        || (((byte1 << 28) + (byte2 + 112)) >> 30 != 0)
                        || byte3 > (byte) 0xBF
                        || UnsafeByteAccess.getByte(bytes, offset++) > (byte) 0xBF) {
                    return -1;
                }
            }
        }
        int remaining = (int) (limit - offset);

        // Skip a leading ASCII run first when the input is long enough to be worth it.
        int asciiCount = 0;
        if (remaining >= 16) {
            long pos = offset;
            // pos also steps past the first non-ASCII byte, but only asciiCount moves offset, so
            // the main loop reads that byte again.
            while (asciiCount < remaining && UnsafeByteAccess.getByte(bytes, pos++) >= 0) {
                asciiCount++;
            }
        }
        remaining -= asciiCount;
        offset += asciiCount;

        int tmp;
        int tmp2;
        while (true) {
            tmp = 0;
            // Skip ASCII bytes until a non-ASCII lead byte is found.
            while (remaining > 0) {
                tmp = UnsafeByteAccess.getByte(bytes, offset++);
                if (tmp < 0) {
                    break;
                }
                remaining--;
            }
            // Reaching the end between sequences means the slice is complete, reported as 0.
            if (remaining == 0) {
                return 0;
            }
            remaining--;

            // The signed comparison sends bytes 0x80 to 0xDF here, including stray continuation
            // bytes, which the 0xC2 test rejects.
            if (tmp < (byte) 0xE0) {
                // Two-byte form: one continuation byte is needed.
                if (remaining == 0) {
                    // The lead byte alone, such as 0xC3 as -61, becomes the state, which the next
                    // call reads back as byte1.
                    return tmp;
                }
                remaining--;
                // Lead bytes below 0xC2 would be overlong encodings.
                if (tmp < (byte) 0xC2 || UnsafeByteAccess.getByte(bytes, offset++) > (byte) 0xBF) {
                    return -1;
                }
            } else if (tmp < (byte) 0xF0) {
                // Three-byte form: two continuation bytes are needed.
                if (remaining < 2) {
                    // remaining is 0 or 1 here, and offset points just past the lead byte.
                    return partialStateCheck(bytes, tmp, offset, remaining);
                }
                remaining -= 2;
                tmp2 = UnsafeByteAccess.getByte(bytes, offset++);
                // Rejects bad continuation bytes, overlong encodings and surrogates.
                if (tmp2 > (byte) 0xBF
                        || ((tmp == (byte) 0xE0) && (tmp2 < (byte) 0xA0))
                        || ((tmp == (byte) 0xED) && (tmp2 >= (byte) 0xA0))
                        || UnsafeByteAccess.getByte(bytes, offset++) > (byte) 0xBF) {
                    return -1;
                }
            } else {
                // Four-byte form: three continuation bytes are needed.
                if (remaining < 3) {
                    return partialStateCheck(bytes, tmp, offset, remaining);
                }
                remaining -= 3;
                tmp2 = UnsafeByteAccess.getByte(bytes, offset++);
                // Same lead and second byte range test as in the carried-over branch above.
                if (tmp2 > (byte) 0xBF
                        || (((tmp << 28) + (tmp2 + 112)) >> 30 != 0)
                        || UnsafeByteAccess.getByte(bytes, offset++) > (byte) 0xBF
                        || UnsafeByteAccess.getByte(bytes, offset++) > (byte) 0xBF) {
                    return -1;
                }
            }
        }
    }


    @Override
    public final int encodeUtf8(CharSequence in, byte[] bytes, int offset, int length) {
        // i is the absolute output position and maxIndex the exclusive end of the writable region.
        long i = offset;
        final long maxIndex = i + length;
        final int inLimit = in.length();
        // Every char needs at least one byte, so more chars than length cannot fit, and the region
        // must also end within the array; the message names the last input char and the index
        // offset plus length.
        if (inLimit > length || bytes.length - length < offset) {
            char c = in.charAt(inLimit - 1);
            StringBuilder stringBuilder = new StringBuilder(37);
            stringBuilder.append("Failed writing ");
            stringBuilder.append(c);
            stringBuilder.append(" at index ");
            stringBuilder.append(offset + length);
            throw new ArrayIndexOutOfBoundsException(stringBuilder.toString());
        }
        int inIx = 0;

        // First do a tight loop for the ASCII prefix.
        while (inIx < inLimit) {
            char c = in.charAt(inIx);
            if (c >= 0x80) {
                break;
            }
            UnsafeByteAccess.putByte(bytes, i, (byte) c);
            inIx++;
            i++;
        }

        if (inIx == inLimit) {
            // We took the fast path and handled everything
            return (int) i;
        }

        for (; inIx < inLimit; inIx++) {
            char c = in.charAt(inIx);
            if (c < 0x80 && i < maxIndex) {
                UnsafeByteAccess.putByte(bytes, i, (byte) c);
                i++;
            } else if (c < 0x800 && i <= maxIndex - 2) // 11 bits, two UTF-8 bytes
            {
                // (0xF << 6) cast to byte leaves 0xC0, so é (U+00E9) gives 0xC3 from c >>> 6 = 3,
                // then 0x80 | 0x29 = 0xA9.
                UnsafeByteAccess.putByte(bytes, i, (byte) ((0xF << 6) | (c >>> 6)));
                UnsafeByteAccess.putByte(bytes, i + 1, (byte) (0x80 | (0x3F & c)));
                i += 2;
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && i <= maxIndex - 3) // 12 or 16 bits, three UTF-8 bytes
            {
                UnsafeByteAccess.putByte(bytes, i, (byte) ((0xF << 5) | (c >>> 12)));
                UnsafeByteAccess.putByte(bytes, i + 1, (byte) (0x80 | (0x3F & (c >>> 6))));
                UnsafeByteAccess.putByte(bytes, i + 2, (byte) (0x80 | (0x3F & c)));
                i += 3;
            } else if (i <= maxIndex - 4) // 4 bytes, 21 bits
            {
                // A surrogate pair is written as four UTF-8 bytes
                final char low;
                // The next char is consumed as the low surrogate; a high surrogate at the end, or
                // a char that forms no pair, throws InvalidSurrogateException.
                if (inIx + 1 == inLimit
                        || !Character.isSurrogatePair(c, (low = in.charAt(++inIx)))) {
                    throw new InvalidSurrogateException(inIx - 1, inLimit);
                }
                int codePoint = Character.toCodePoint(c, low);
                UnsafeByteAccess.putByte(bytes, i, (byte) ((0xF << 4) | (codePoint >>> 18)));
                UnsafeByteAccess.putByte(bytes, i + 1, (byte) (0x80 | (0x3F & (codePoint >>> 12))));
                UnsafeByteAccess.putByte(bytes, i + 2, (byte) (0x80 | (0x3F & (codePoint >>> 6))));
                UnsafeByteAccess.putByte(bytes, i + 3, (byte) (0x80 | (0x3F & codePoint)));
                i += 4;
            } else {
                // An unpaired surrogate is reported as such rather than as an out-of-bounds write.
                if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
                        && (inIx + 1 == inLimit
                        || !Character.isSurrogatePair(c, in.charAt(inIx + 1)))) {
                    throw new InvalidSurrogateException(inIx, inLimit);
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + i);
            }
        }

        // This is the index after the last written byte, not a count: writing é at offset 10
        // returns 12.
        return (int) i;
    }

    @Override
    public final String decodeUtf8(byte[] bytes, int index, int size)
            throws zzin {
        // Same negative-OR check as in partialIsValidUtf8; the last term goes negative when index
        // plus size runs past the array.
        if ((index | size | bytes.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
        }
        int offset = index;
        final int limit = offset + size;

        // The result never has more chars than the input has bytes.
        char[] resultArr = new char[size];
        int resultPos = 0;

        // Fast path for a leading ASCII run.
        while (offset < limit) {
            byte b = UnsafeByteAccess.getByte(bytes, offset);
            if (!JsonUtils.isOneByte(b)) {
                break;
            }
            offset++;
            resultArr[resultPos++] = (char) b;
        }

        while (offset < limit) {
            byte byte0 = UnsafeByteAccess.getByte(bytes, offset++);
            if (JsonUtils.isOneByte(byte0)) {
                resultArr[resultPos++] = (char) byte0;
                // Inner loop to help the next ASCII run.
                while (offset < limit) {
                    byte b = UnsafeByteAccess.getByte(bytes, offset);
                    if (!JsonUtils.isOneByte(b)) {
                        break;
                    }
                    offset++;
                    resultArr[resultPos++] = (char) b;
                }
            } else if (byte0 < (byte) 0xE0) // two-byte form
            {
                // A lead byte with nothing after it in the slice is truncated input and throws the
                // exception from zzin.zzho.
                if (offset >= limit) {
                    throw zzin.zzho();
                }
                JsonUtils.handleTwoBytes(byte0, UnsafeByteAccess.getByte(bytes, offset++), resultArr, resultPos++);
            } else if (byte0 < (byte) 0xF0) // three-byte form
            {
                // Fewer than two bytes left after the lead is truncated input.
                if (offset >= limit - 1) {
                    throw zzin.zzho();
                }
                byte byte1 = UnsafeByteAccess.getByte(bytes, offset++);
                byte byte2 = UnsafeByteAccess.getByte(bytes, offset++);
                JsonUtils.handleThreeBytes(byte0, byte1, byte2, resultArr, resultPos++);
            } else // four-byte form
            {
                if (offset >= limit - 2) {
                    throw zzin.zzho();
                }
                byte byte1 = UnsafeByteAccess.getByte(bytes, offset++);
                byte byte2 = UnsafeByteAccess.getByte(bytes, offset++);
                byte byte3 = UnsafeByteAccess.getByte(bytes, offset++);
                // handleFourBytes fills two slots starting at resultPos, hence the separate
                // advance by two.
                JsonUtils.handleFourBytes(byte0, byte1, byte2, byte3, resultArr, resultPos);
                resultPos += 2; // 2 chars
            }
        }

        // Only the filled slots become the String; resultArr is longer whenever multi-byte
        // sequences occurred.
        return new String(resultArr, 0, resultPos);
    }
}
