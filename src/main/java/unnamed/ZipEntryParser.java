/*
 * Parses zip local file headers from input that arrives in chunks. Successive readEntry calls
 * collect the 30-byte fixed part, then the declared name and extra fields, in a growable buffer,
 * returning -1 while bytes are missing. finishEntry packages the fields and header bytes and
 * resets only once the header is complete.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ZipEntryParser {
    public int bufferPosition;
    public long entryModTime;
    public boolean stored;
    public int nameLength;
    @Nullable
    public String entryName;
    public byte[] buffer;
    public long entryOffset;
    public int compressionMethod;
    /**
     * Target header size: 30 until the signature matches, then 30 plus the name and extra lengths.
     */
    public int entryDataLength;

    public ZipEntryParser() {
        buffer = new byte[4096];
        reset();
    }

    /**
     * Returns the number of bytes consumed from data starting at offset, or -1 when all length
     * bytes were absorbed and the header is still unfinished.
     */
    public final int readEntry(byte[] data, int offset, int length) {

        int lengthChecked = copyToBuffer(30, data, offset, length);
        if (lengthChecked == -1)
            return -1;

        // An unsigned 32-bit read never equals -1, so the header fields are parsed once per entry.
        if (entryOffset == -1) {
            // 67324752 is the local file header signature "PK\3\4"
            entryOffset = JsonUtils.readUnsignedIntLe(this.buffer, 0);
            if (entryOffset == 67324752L) {
                this.stored = false;
                this.entryModTime = JsonUtils.readUnsignedIntLe(buffer, 18);
                this.compressionMethod = JsonUtils.readUnsignedShortLe(buffer, 8);
                this.nameLength = JsonUtils.readUnsignedShortLe(buffer, 26);
                int extraLength = JsonUtils.readUnsignedShortLe(buffer, 28);
                int entrySize = 30 + this.nameLength + extraLength;
                this.entryDataLength = entrySize;
                int bufferLength = this.buffer.length;
                // Doubles until the header fits, for example a 5000-byte header grows a 4096-byte
                // buffer to 8192, keeping the bytes already read.
                if (bufferLength < entrySize) {
                    while (bufferLength < entrySize) {
                        bufferLength += bufferLength;
                    }
                    this.buffer = Arrays.copyOf(this.buffer, bufferLength);
                }
            } else {
                // Without the signature the target stays 30, so the next copy returns 0 and no
                // name is decoded.
                this.stored = true;
            }
        }
        int i = copyToBuffer(this.entryDataLength, data, offset + lengthChecked, length - lengthChecked);
        if (i == -1)
            return -1;

        int index = lengthChecked + i;
        if (!stored && entryName == null)
            entryName = new String(buffer, 30, nameLength);
        return index;
    }

    /**
     * Fills the buffer toward length from up to indexLimit input bytes. With bufferPosition 10 and
     * length 30, an indexLimit of 50 copies 20 and returns 20, while an indexLimit of 5 copies 5
     * and returns -1.
     */
    public final int copyToBuffer(int length, byte[] data, int offset, int indexLimit) {

        byte[] dataArray;
        if (bufferPosition < length) {
            int i = Math.min(indexLimit, length - bufferPosition);
            dataArray = this.buffer;
            System.arraycopy(data, offset, dataArray, bufferPosition, i);
            bufferPosition += i;
            if (bufferPosition < length)
                return -1;
            return i;
        }
        return 0;
    }

    public final PathInfo finishEntry() {
        byte[] data;
        String entryName;
        long entryModTime;
        int compressionMethod;
        byte[] buffer;
        int bytesCopied = bufferPosition;
        // An incomplete header yields the bytes so far with the flag true and keeps the parse
        // state so later input can continue it.
        if (bufferPosition < entryDataLength) {

            entryName = this.entryName;
            entryModTime = this.entryModTime;
            compressionMethod = this.compressionMethod;
            buffer = this.buffer;
            data = Arrays.copyOf(buffer, bytesCopied);

            return new ZipEntryInfo(entryName, entryModTime, compressionMethod, true, stored, data);
        } else {
            entryName = this.entryName;
            entryModTime = this.entryModTime;
            compressionMethod = this.compressionMethod;
            bytesCopied = this.entryDataLength;


            buffer = this.buffer;
            data = Arrays.copyOf(buffer, bytesCopied);

            ZipEntryInfo pathInfo = new ZipEntryInfo(entryName, entryModTime, compressionMethod, false, stored, data);
            reset();
            return pathInfo;
        }
    }

    public final void reset() {
        nameLength = -1;
        entryOffset = -1L;
        bufferPosition = 0;
        entryDataLength = 30;
        this.compressionMethod = -1;
        entryName = null;
        entryModTime = -1L;
        stored = false;
    }
}
