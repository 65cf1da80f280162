/*
 * Encodes a CharSequence as UTF-8 and checks byte arrays for valid UTF-8, reading and writing raw
 * memory through UnsafeMemory. encodeUtf8Buffer writes at absolute addresses inside a ByteBuffer,
 * using a base address read from the buffer object, and moves the buffer's position past the
 * output. encodeUtf8Array writes into an array and returns the next free offset.
 * partialIsValidUtf8 checks one chunk: it returns 0 when the chunk ends on a character boundary,
 * -1 when it is malformed, and otherwise a state for the cut-off character. The next call takes
 * that state as its first argument, and decodeTail builds it.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class UnsafeUtf8Encoder extends Utf8Encoder {
    @Override // unnamed.Utf8Encoder
    public final void encodeUtf8Buffer(CharSequence in, ByteBuffer out) {
        char c;
        char c2;
        int i;
        // Reads the long stored at bufferAddressOffset within the buffer object and uses it as
        // base k; position and limit then become absolute addresses, k plus the index.
        long j = UnsafeMemory.bufferAddressOffset;
        long k = UnsafeMemory.memoryAccessor.getLong(out, j);
        long position = out.position() + k;
        long limit = out.limit() + k;
        int length = in.length();
        // Every char needs at least one byte, so more chars than free bytes fails at once, before
        // anything is written.
        if (length <= limit - position) {
            int i2 = 0;
            // ASCII prefix: one byte per char, stopping at the first char of 128 or more.
            while (i2 < length && (c = in.charAt(i2)) < 128) {
                UnsafeMemory.memoryAccessor.putByte(position, (byte) c);
                i2++;
                position++;
            }
            if (i2 == length) {
                i = (int) (position - k);
            } else {
                while (i2 < length) {
                    char charAt2 = in.charAt(i2);
                    // ASCII with room left falls to the final else as one byte; every other char
                    // goes through the width checks.
                    if (charAt2 >= 128 || position >= limit) {
                        // Two bytes for chars below 2048. For U+00E9 (233), 233 >>> 6 = 3 and 3 |
                        // 960 = 963, stored as byte 0xC3; then 233 & 63 = 41 and 41 | 128 = 169,
                        // which is 0xA9.
                        if (charAt2 < 2048 && position <= limit - 2) {
                            long j2 = position + 1;
                            UnsafeMemory.memoryAccessor.putByte(position, (byte) ((charAt2 >>> 6) | 960));
                            position = j2 + 1;
                            UnsafeMemory.memoryAccessor.putByte(j2, (byte) ((charAt2 & '?') | 128));
                        } else if ((charAt2 < 55296 || 57343 < charAt2) && position <= limit - 3) {
                            long j3 = position + 1;
                            UnsafeMemory.memoryAccessor.putByte(position, (byte) ((charAt2 >>> '\f') | 480));
                            long j4 = j3 + 1;
                            UnsafeMemory.memoryAccessor.putByte(j3, (byte) (((charAt2 >>> 6) & 63) | 128));
                            UnsafeMemory.memoryAccessor.putByte(j4, (byte) ((charAt2 & '?') | 128));
                            position = j4 + 1;
                        } else if (position <= limit - 4) {
                            int i3 = i2 + 1;
                            if (i3 != length && Character.isSurrogatePair(charAt2, (c2 = in.charAt(i3)))) {
                                int codePoint = Character.toCodePoint(charAt2, c2);
                                long j5 = position + 1;
                                UnsafeMemory.memoryAccessor.putByte(position, (byte) ((codePoint >>> 18) | 240));
                                long j6 = j5 + 1;
                                UnsafeMemory.memoryAccessor.putByte(j5, (byte) (((codePoint >>> 12) & 63) | 128));
                                long j7 = j6 + 1;
                                UnsafeMemory.memoryAccessor.putByte(j6, (byte) (((codePoint >>> 6) & 63) | 128));
                                UnsafeMemory.memoryAccessor.putByte(j7, (byte) ((codePoint & 63) | 128));
                                position = j7 + 1;
                                // skip the low surrogate as well
                                i2 = i3;
                            } else {
                                if (i3 != length) {
                                    i2 = i3;
                                }
                                i2--;
                                throw new UnpairedSurrogateException2(i2, length);
                            }
                        } else if (55296 > charAt2 || charAt2 > 57343 || ((i = i2 + 1) != length && Character.isSurrogatePair(charAt2, in.charAt(i)))) {
                            StringBuilder sb = new StringBuilder(46);
                            sb.append("Failed writing ");
                            sb.append(charAt2);
                            sb.append(" at index ");
                            sb.append(position);
                            throw new ArrayIndexOutOfBoundsException(sb.toString());
                        } else {
                            throw new UnpairedSurrogateException2(i2, length);
                        }
                    } else {
                        UnsafeMemory.memoryAccessor.putByte(position, (byte) charAt2);
                        position++;
                    }
                    i2++;
                }
                // Converts the absolute address back to an index from the buffer start. The
                // position moves only on success; a throw above leaves it unchanged, while the
                // bytes already written stay in memory.
                i = (int) (position - k);
            }
            ((Buffer) out).position(i);
            return;
        }
        // Reached only when the length check fails; the message names the last char and the buffer
        // limit.
        int i4 = length - 1;
        char charAt3 = in.charAt(i4);
        int limit2 = out.limit();
        StringBuilder sb2 = new StringBuilder(37);
        sb2.append("Failed writing ");
        sb2.append(charAt3);
        sb2.append(" at index ");
        sb2.append(limit2);
        throw new ArrayIndexOutOfBoundsException(sb2.toString());
    }

    @Override // unnamed.Utf8Encoder
    public final int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        // A negative index, a negative limit or a limit past the array end sets the sign bit of
        // the OR and throws.
        if ((index | limit | (bytes.length - limit)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d", Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(limit)));
        }
        long j = index;
        // A nonzero state holds the lead bytes of a character cut off by the previous chunk; it is
        // finished with this chunk's first bytes before the rest is checked.
        if (state != 0) {
            // An empty chunk hands the pending state back unchanged.
            if (j >= limit) {
                return state;
            }
            int byte1 = (byte) state;
            // Pending two-byte lead: leads below -62 (0xC2) are overlong. The following
            // continuation byte must be at most -65, which is 0x80 to 0xBF as a signed byte.
            if (byte1 < -32) {
                if (byte1 < -62 || UnsafeMemory.getByte(bytes, j++) > -65) {
                    return -1;
                }
            } else if (byte1 < -16) {
                // The second byte is kept complemented in the state, so 0 here means it has not
                // arrived yet and is read from this chunk.
                int byte2 = (byte) ~(state >> 8);
                if (byte2 == 0) {
                    byte2 = UnsafeMemory.getByte(bytes, j++);
                    if (j >= limit) {
                        return Utf8States.partialState2(byte1, byte2);
                    }
                }
                // After 0xE0 the second byte must be at least 0xA0 (-96), and after 0xED it must
                // be below 0xA0, before the third byte is checked as a continuation.
                if (byte2 > -65 || (byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96) || UnsafeMemory.getByte(bytes, j++) > -65) {
                    return -1;
                }
            } else {
                int byte2 = (byte) ~(state >> 8);
                int byte3 = 0;
                if (byte2 == 0) {
                    byte2 = UnsafeMemory.getByte(bytes, j++);
                    if (j >= limit) {
                        return Utf8States.partialState2(byte1, byte2);
                    }
                } else {
                    byte3 = (byte) (state >> 16);
                }
                if (byte3 == 0) {
                    byte3 = UnsafeMemory.getByte(bytes, j++);
                    if (j >= limit) {
                        return Utf8States.partialState3(byte1, byte2, byte3);
                    }
                }
                // A single shift-and-add checks the lead and second byte together. F0 with 0x90
                // gives 0 and passes; F0 with 0x8F gives -1 and fails. F4 with 0x8F gives
                // 0x3FFFFFFF, which shifts to 0 and passes; F4 with 0x90 gives 0x40000000, which
                // shifts to 1 and fails.
                if (byte2 > -65 || (((byte2 + 112) + (byte1 << 28)) >> 30) != 0 || byte3 > -65 || UnsafeMemory.getByte(bytes, j++) > -65) {
                    return -1;
                }
            }
        }
        int i2 = (int) (limit - j);
        int i3;
        // count the leading ASCII bytes first when the input is long enough
        if (i2 >= 16) {
            long j2 = j;
            i3 = 0;
            while (true) {
                if (i3 >= i2) {
                    i3 = i2;
                    break;
                }
                long j3 = j2 + 1;
                if (UnsafeMemory.getByte(bytes, j2) < 0) {
                    break;
                }
                i3++;
                j2 = j3;
            }
        } else {
            i3 = 0;
        }
        // i counts the bytes still to check and position is the next address, both already past
        // the ASCII run.
        int i = i2 - i3;
        long position = j + i3;
        while (true) {
            byte b = 0;
            // Skips ASCII bytes. A negative byte is a lead byte and stops the scan, with position
            // already past it.
            while (i > 0) {
                long j3 = position + 1;
                b = UnsafeMemory.getByte(bytes, position);
                if (b < 0) {
                    position = j3;
                    break;
                }
                i--;
                position = j3;
            }
            // A break leaves i positive, so 0 here means the chunk ended in ASCII or right after a
            // finished character.
            if (i == 0) {
                return 0;
            }
            i--;
            long next;
            if (b < -32) {
                // A two-byte lead that is the last byte is returned itself as the pending state.
                if (i == 0) {
                    return b;
                }
                i--;
                if (b < -62) {
                    return -1;
                }
                next = position + 1;
                if (UnsafeMemory.getByte(bytes, position) > -65) {
                    return -1;
                }
            } else if (b < -16) {
                // With fewer than two bytes left for a three-byte character, decodeTail packs the
                // lead and the remaining bytes into the state.
                if (i < 2) {
                    return decodeTail(bytes, b, position, i);
                }
                i -= 2;
                long j4 = position + 1;
                byte b5 = UnsafeMemory.getByte(bytes, position);
                if (b5 <= -65 && (b != -32 || b5 >= -96) && (b != -19 || b5 < -96)) {
                    position = j4 + 1;
                    if (UnsafeMemory.getByte(bytes, j4) <= -65) {
                        continue;
                    }
                }
                return -1;
            } else {
                if (i < 3) {
                    return decodeTail(bytes, b, position, i);
                }
                i -= 3;
                long j4 = position + 1;
                int b6 = UnsafeMemory.getByte(bytes, position);
                if (b6 > -65) {
                    return -1;
                }
                b6 += 112;
                if (((b6 + (b << 28)) >> 30) != 0) {
                    return -1;
                }
                long j5 = j4 + 1;
                if (UnsafeMemory.getByte(bytes, j4) > -65) {
                    return -1;
                }
                next = j5 + 1;
                if (UnsafeMemory.getByte(bytes, j5) > -65) {
                    return -1;
                }
            }
            position = next;
        }
    }

    /**
     * Follows the same encoding steps as encodeUtf8Buffer, but limit is a byte count from index.
     * The result is the offset just past the last byte written, not a count.
     */
    @Override // unnamed.Utf8Encoder
    public final int encodeUtf8Array(CharSequence in, byte[] bytes, int index, int limit) {
        char c;
        char c2;
        int i2;
        long j = index;
        long j2 = limit + j;
        int length = in.length();
        // Fails up front unless every char could fit in one byte and index plus limit stays within
        // the array.
        if (length <= limit && bytes.length - limit >= index) {
            int i3 = 0;
            while (i3 < length && (c = in.charAt(i3)) < 128) {
                UnsafeMemory.putByte(bytes, j, (byte) c);
                i3++;
                j = 1 + j;
            }
            if (i3 == length) {
                return (int) j;
            }
            while (i3 < length) {
                char charAt2 = in.charAt(i3);
                if (charAt2 >= 128 || j >= j2) {
                    if (charAt2 < 2048 && j <= j2 - 2) {
                        long j3 = j + 1;
                        UnsafeMemory.putByte(bytes, j, (byte) ((charAt2 >>> 6) | 960));
                        j = j3 + 1;
                        UnsafeMemory.putByte(bytes, j3, (byte) ((charAt2 & '?') | 128));
                    } else if ((charAt2 < 55296 || 57343 < charAt2) && j <= j2 - 3) {
                        long j4 = j + 1;
                        UnsafeMemory.putByte(bytes, j, (byte) ((charAt2 >>> '\f') | 480));
                        long j5 = j4 + 1;
                        UnsafeMemory.putByte(bytes, j4, (byte) (((charAt2 >>> 6) & 63) | 128));
                        UnsafeMemory.putByte(bytes, j5, (byte) ((charAt2 & '?') | 128));
                        j = j5 + 1;
                    } else if (j <= j2 - 4) {
                        int i4 = i3 + 1;
                        if (i4 != length && Character.isSurrogatePair(charAt2, (c2 = in.charAt(i4)))) {
                            int codePoint = Character.toCodePoint(charAt2, c2);
                            long j6 = j + 1;
                            UnsafeMemory.putByte(bytes, j, (byte) ((codePoint >>> 18) | 240));
                            long j7 = j6 + 1;
                            UnsafeMemory.putByte(bytes, j6, (byte) (((codePoint >>> 12) & 63) | 128));
                            long j8 = j7 + 1;
                            UnsafeMemory.putByte(bytes, j7, (byte) (((codePoint >>> 6) & 63) | 128));
                            j = j8 + 1;
                            UnsafeMemory.putByte(bytes, j8, (byte) ((codePoint & 63) | 128));
                            i3 = i4;
                        } else {
                            if (i4 != length) {
                                i3 = i4;
                            }
                            i3--;
                            throw new UnpairedSurrogateException2(i3, length);
                        }
                    } else if (55296 > charAt2 || charAt2 > 57343 || ((i2 = i3 + 1) != length && Character.isSurrogatePair(charAt2, in.charAt(i2)))) {
                        StringBuilder sb = new StringBuilder(46);
                        sb.append("Failed writing ");
                        sb.append(charAt2);
                        sb.append(" at index ");
                        sb.append(j);
                        throw new ArrayIndexOutOfBoundsException(sb.toString());
                    } else {
                        throw new UnpairedSurrogateException2(i3, length);
                    }
                } else {
                    UnsafeMemory.putByte(bytes, j, (byte) charAt2);
                    j++;
                }
                i3++;
            }
            return (int) j;
        }
        int i5 = length - 1;
        char charAt3 = in.charAt(i5);
        int i6 = index + limit;
        StringBuilder sb2 = new StringBuilder(37);
        sb2.append("Failed writing ");
        sb2.append(charAt3);
        sb2.append(" at index ");
        sb2.append(i6);
        throw new ArrayIndexOutOfBoundsException(sb2.toString());
    }

    /**
     * Builds the pending state from the lead byte and the 0 to 2 bytes after it. Callers pass
     * remaining below the needed count, so 3 or more hits the AssertionError.
     */
    public static int decodeTail(byte[] bytes, int state, long index, int remaining) {
        if (remaining == 0) {
            return Utf8States.partialState1(state);
        }
        if (remaining == 1) {
            return Utf8States.partialState2(state, UnsafeMemory.getByte(bytes, index));
        }
        if (remaining == 2) {
            return Utf8States.partialState3(state, UnsafeMemory.getByte(bytes, index), UnsafeMemory.getByte(bytes, 1 + index));
        }
        throw new AssertionError();
    }
}
