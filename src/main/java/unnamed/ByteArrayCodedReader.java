package unnamed;

import com.google.android.gms.internal.measurement.zzgr;
import com.google.android.gms.internal.measurement.zzhd;
import com.google.android.gms.internal.measurement.zzic;
import com.google.android.gms.internal.measurement.zzih;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads protocol buffer wire-format values from a byte array.
 */
public final class ByteArrayCodedReader extends zzhd {
    /**
     * The buffer that we are reading from directly.
     */
    public final byte[] buffer;

    /**
     * The position in the buffer where reading started. The total bytes read up to the
     * current position can be computed as {@code bufferPos - totalBytesRetired}.
     */
    public int totalBytesRetired;

    /**
     * The absolute position of the end of the current message.
     */
    public int currentLimit = Integer.MAX_VALUE;

    /**
     * The number of bytes in the buffer that lie beyond the current limit.
     */
    public int bufferSizeAfterLimit;

    /**
     * The current position in the buffer.
     */
    public int bufferPos;

    /**
     * The absolute position of the end of the current buffer.
     */
    public int bufferEnd;

    /**
     * Whether {@code buffer} is known to be immutable; always false here.
     */
    public final boolean bufferIsImmutable;

    public int lastTag;

    /**
     * Only the first length bytes are readable, and reading starts at offset 0.
     */
    public ByteArrayCodedReader(byte[] buffer, int length) {
        super(null);
        bufferEnd = length;
        this.buffer = buffer;
        bufferPos = 0;
        totalBytesRetired = 0;
        bufferIsImmutable = false;
    }

    @Override
    public int zza() throws IOException {
        // At the end of the buffer this returns 0 instead of throwing, so callers treat 0 as "no
        // more fields".
        if (zzt()) {
            lastTag = 0;
            return 0;
        }

        lastTag = readRawVarint32();
        // Any value below 8 has field number 0 and is rejected.
        if (lastTag >>> 3 == 0) {
            // If we actually read zero (or any tag number corresponding to field
            // number zero), that's not a valid tag.
            throw zzih.zzd();
        }
        return lastTag;
    }

    @Override
    public void zza(int value) throws zzih {
        // Used after a group to check that the last tag read is the expected end tag.
        if (lastTag != value) {
            throw zzih.zze();
        }
    }

    @Override
    public boolean zzb(int tag) throws IOException {
        // The low three bits give the wire type, and the value returned says whether the field was
        // skipped (true) or an end-group tag was reached (false).
        switch (tag & 7) {
            case 0:
                // A varint has at most 10 bytes, and a byte >= 0 has its high bit clear, which
                // marks the last byte.
                if (bufferEnd - bufferPos >= 10) {
                    // Fast path:  We have enough bytes left in the buffer to decode the field.
                    int i = 0;
                    while (i < 10) {
                        if (buffer[bufferPos++] >= 0) {
                            return true;
                        }
                        ++i;
                    }
                    throw zzih.zzc();
                } else {
                    // Slow path:  This may require multiple reads.
                    for (int i = 0; i < 10; i++) {
                        if (readRawByte() >= 0) {
                            return true;
                        }
                    }
                    throw zzih.zzc();
                }
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3: {
                int endgroup;
                // Skip nested fields until the end of input or an end-group tag stops the loop.
                while ((endgroup = zza()) != 0 && zzb(endgroup)) {
                }
                // The end tag keeps the field number and uses wire type 4. For example, tag 19
                // (field 2, type 3) requires 20.
                zza(((tag >>> 3) << 3) | 4);
                return true;
            }
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            // Wire types 6 and 7 are not accepted.
            default:
                throw zzih.zzf();
        }
    }

    @Override
    public double zzb() throws IOException {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public float zzc() throws IOException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public long zzd() throws IOException {
        return readRawVarint64();
    }

    @Override
    public long zze() throws IOException {
        return readRawVarint64();
    }

    @Override
    public int zzf() throws IOException {
        return readRawVarint32();
    }

    @Override
    public long zzg() throws IOException {
        return readRawLittleEndian64();
    }

    @Override
    public int zzh() throws IOException {
        return readRawLittleEndian32();
    }

    @Override
    public boolean zzi() throws IOException {
        // Any nonzero varint reads as true.
        return readRawVarint64() != 0;
    }

    @Override
    public String zzj() throws IOException {
        final int size = readRawVarint32();
        final String result;
        // A negative size and a size beyond the readable end throw different exceptions.
        if (size > 0 && size <= (bufferEnd - bufferPos)) {
            result = new String(buffer, bufferPos, size, zzic.zza);
            bufferPos += size;
        } else if (size == 0) {
            result = "";
        } else if (size < 0) {
            throw zzih.zzb();
        } else {
            throw zzih.zza();
        }

        return result;
    }

    @Override
    public String zzk() throws IOException {
        final int size = readRawVarint32();
        final String result;
        if (size > 0 && size <= (bufferEnd - bufferPos)) {
            // Fast path:  We already have the bytes in a contiguous buffer, so
            //   just decode directly from it.
            result = Utf8Validator.utf8Processor.decodeUtf8(buffer, bufferPos, size);
            bufferPos += size;
        } else if (size == 0) {
            result = "";
        } else if (size <= 0) {
            throw zzih.zzb();
        } else {
            throw zzih.zza();
        }

        return result;
    }

    @Override
    public zzgr zzl() throws IOException {
        final int size = readRawVarint32();
        final zzgr result;
        if (size > 0 && size <= (bufferEnd - bufferPos)) {
            // Fast path:  wrap the bytes directly from the buffer, then position
            //   the reader directly after them.
            result = zzgr.zza(buffer, bufferPos, size);
            bufferPos += size;
        } else if (size == 0) {
            result = zzgr.zza;
        } else {
            byte[] bytes;
            if (size > 0 && size <= (bufferEnd - bufferPos)) {
                // Slow path:  build a byte array first then copy it.
                bytes = Arrays.copyOfRange(buffer, bufferPos, bufferPos + size);
                bufferPos += size;
            } else if (size > 0) {
                // The declared size of the bytes is greater than the number of bytes
                //   left in the buffer.
                throw zzih.zza();
            } else if (size != 0) {
                throw zzih.zzb();
            } else {
                bytes = zzic.zzb;
            }

            result = zzgr.zza(bytes);
        }

        return result;
    }

    @Override
    public int zzm() throws IOException {
        return readRawVarint32();
    }

    @Override
    public int zzn() throws IOException {
        return readRawVarint32();
    }

    @Override
    public int zzo() throws IOException {
        return readRawLittleEndian32();
    }

    @Override
    public long zzp() throws IOException {
        return readRawLittleEndian64();
    }

    @Override
    public int zzq() throws IOException {
        return zzhd.zze(readRawVarint32());
    }

    @Override
    public long zzr() throws IOException {
        return zzhd.zza(readRawVarint64());
    }

    @Override
    public long zzs() throws IOException {
        long result = 0;
        // Slow path, one byte at a time. Shifts 0, 7, …, 63 give 10 bytes at most, and more than
        // that throws.
        for (int shift = 0; shift < 64; shift += 7) {

            final byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw zzih.zzc();
    }

    @Override
    public boolean zzt() throws IOException {
        return bufferPos == bufferEnd;
    }

    @Override
    public int zzu() {
        // Bytes consumed since reading started. totalBytesRetired is always 0 here, so this equals
        // bufferPos.
        return bufferPos - totalBytesRetired;
    }

    @Override
    public int zzc(final int byteLimit) throws zzih {
        if (byteLimit < 0) {
            throw zzih.zzb();
        }
        final int absoluteLimit = byteLimit + zzu();
        final int oldLimit = currentLimit;
        if (absoluteLimit < 0 || absoluteLimit > oldLimit) {
            throw zzih.zza();
        }
        currentLimit = absoluteLimit;

        recomputeBufferSizeAfterLimit();

        return oldLimit;
    }

    @Override
    public void zzd(int oldLimit) {
        currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    /**
     * Read a raw Varint from the stream. If larger than 32 bits, discard the upper bits.
     */
    public final int readRawVarint32() throws IOException {
        // bufferPos is committed only on success, so the zzs fallback rereads from the start of
        // the varint.
        int tempPos = bufferPos;

        if (bufferEnd != tempPos) {
            final byte[] buffer = this.buffer;
            int x;
            if ((x = buffer[tempPos++]) >= 0) {
                bufferPos = tempPos;
                return x;
            } else if (bufferEnd - tempPos >= 9) {
                // Each byte is sign-extended, and the XOR with ~0 << n cancels the continuation
                // bits. For example, bytes 0xAC 0x02 give 300.
                if ((x ^= (buffer[tempPos++] << 7)) < 0) {
                    x ^= (~0 << 7);
                } else if ((x ^= (buffer[tempPos++] << 14)) >= 0) {
                    x ^= (~0 << 7) ^ (~0 << 14);
                } else if ((x ^= (buffer[tempPos++] << 21)) < 0) {
                    x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21);
                } else {
                    int y = buffer[tempPos++];
                    x ^= y << 28;
                    x ^= (~0 << 7) ^ (~0 << 14) ^ (~0 << 21) ^ (~0 << 28);
                    // Bytes 6 to 10 only carry bits above 32, which are dropped. If the tenth byte
                    // still continues, zzs rereads the varint and throws.
                    if (y < 0
                            && buffer[tempPos++] < 0
                            && buffer[tempPos++] < 0
                            && buffer[tempPos++] < 0
                            && buffer[tempPos++] < 0
                            && buffer[tempPos++] < 0) {
                        // 5 more bytes total
                        return (int) zzs();  // Will throw on a malformed varint
                    }
                }
                bufferPos = tempPos;
                return x;
            }
        }
        return (int) zzs();
    }

    /**
     * Read a raw Varint from the stream.
     */
    public final long readRawVarint64() throws IOException {
        int tempPos = bufferPos;

        if (bufferEnd != tempPos) {
            final byte[] buffer = this.buffer;
            long x;
            int y;
            if ((y = buffer[tempPos++]) >= 0) {
                bufferPos = tempPos;
                return y;
            } else if (bufferEnd - tempPos >= 9) {
                if ((y ^= (buffer[tempPos++] << 7)) < 0) {
                    x = y ^ (~0 << 7);
                } else if ((y ^= (buffer[tempPos++] << 14)) >= 0) {
                    x = y ^ ((~0 << 7) ^ (~0 << 14));
                } else if ((y ^= (buffer[tempPos++] << 21)) < 0) {
                    x = y ^ ((~0 << 7) ^ (~0 << 14) ^ (~0 << 21));
                } else if ((x = y ^ ((long) buffer[tempPos++] << 28)) >= 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28);
                } else if ((x ^= ((long) buffer[tempPos++] << 35)) < 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35);
                } else if ((x ^= ((long) buffer[tempPos++] << 42)) >= 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42);
                } else if ((x ^= ((long) buffer[tempPos++] << 49)) < 0L) {
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42)
                            ^ (~0L << 49);
                } else {
                    x ^= ((long) buffer[tempPos++] << 56);
                    x ^= (~0L << 7) ^ (~0L << 14) ^ (~0L << 21) ^ (~0L << 28) ^ (~0L << 35) ^ (~0L << 42)
                            ^ (~0L << 49) ^ (~0L << 56);
                    // After nine bytes a negative x means the ninth byte had its continuation bit
                    // set. A tenth byte that is also continued sends the read to zzs, which
                    // throws.
                    if (x < 0L) {
                        if (buffer[tempPos++] < 0L) {
                            return zzs(); // Will throw on a malformed varint
                        }
                    }
                }
                bufferPos = tempPos;
                return x;
            }
        }
        return zzs();
    }

    /**
     * Read a 32-bit value from the stream.
     */
    public final int readRawLittleEndian32() throws IOException {
        int tempPos = bufferPos;

        if (bufferEnd - tempPos < 4) {
            throw zzih.zza();
        }
        final byte[] buffer = this.buffer;
        bufferPos = tempPos + 4;
        // Masking with 0xff stops sign extension. For example, bytes 01 00 00 00 read as 1.
        return (buffer[tempPos] & 0xff)
                | ((buffer[tempPos + 1] & 0xff) << 8)
                | ((buffer[tempPos + 2] & 0xff) << 16)
                | ((buffer[tempPos + 3] & 0xff) << 24);
    }

    /**
     * Read a 64-bit value from the stream.
     */
    public final long readRawLittleEndian64() throws IOException {
        int tempPos = bufferPos;

        if (bufferEnd - tempPos < 8) {
            throw zzih.zza();
        }
        final byte[] buffer = this.buffer;
        bufferPos = tempPos + 8;
        return (buffer[tempPos] & 0xffL)
                | ((buffer[tempPos + 1] & 0xffL) << 8)
                | ((buffer[tempPos + 2] & 0xffL) << 16)
                | ((buffer[tempPos + 3] & 0xffL) << 24)
                | ((buffer[tempPos + 4] & 0xffL) << 32)
                | ((buffer[tempPos + 5] & 0xffL) << 40)
                | ((buffer[tempPos + 6] & 0xffL) << 48)
                | ((buffer[tempPos + 7] & 0xffL) << 56);
    }

    /**
     * Read one byte from the input.
     *
     * @throws zzih              The end of the stream or the current limit was reached.
     */
    public final byte readRawByte() throws IOException {
        if (bufferPos == bufferEnd) {
            throw zzih.zza();
        }
        return buffer[bufferPos++];
    }

    /**
     * Skips a fixed number of bytes of the input.
     *
     * @throws zzih              The end of the stream or the current limit was reached.
     */
    public final void skipRawBytes(final int size) throws IOException {
        // The remaining count is checked before bufferPos moves, so a failed skip leaves the
        // position unchanged.
        if (size >= 0 && size <= (bufferEnd - bufferPos)) {
            // We have all the bytes we need already.
            bufferPos += size;
            return;
        }

        if (size < 0) {
            throw zzih.zzb();
        }

        throw zzih.zza();
    }

    /**
     * Recomputes the end of the readable bytes from the current limit.
     */
    public final void recomputeBufferSizeAfterLimit() {
        // First undo the previous trim so bufferEnd covers the whole input again, then trim to the
        // current limit.
        bufferEnd += bufferSizeAfterLimit;
        final int bufferEnd = this.bufferEnd;
        final int bufferSizeAfter = bufferEnd - totalBytesRetired;
        // For example, with 100 bytes and a limit of 40, bufferSizeAfterLimit becomes 60 and
        // bufferEnd becomes 40. Restoring Integer.MAX_VALUE brings bufferEnd back to 100.
        if (bufferSizeAfter > currentLimit) {
            // Limit is in current buffer.
            bufferSizeAfterLimit = bufferSizeAfter - currentLimit;
            this.bufferEnd = bufferEnd - bufferSizeAfterLimit;
        } else {
            bufferSizeAfterLimit = 0;
        }
    }
}
