/*
 * Reads a window of a byte array through a single forward cursor, as little-endian 16-bit numbers
 * and raw value slices. Each read checks the bytes left before end and throws IOException rather
 * than read past it.
 */
package com.qualevik.fido.client.sdk.tlv;

import java.io.IOException;
import java.util.Arrays;

/** Reads UAF TLV data: little-endian 16-bit tags and lengths followed by the value bytes. */
public class TlvInput {

    private final byte[] data;
    private int position;
    private final int end;

    public TlvInput(byte[] data) {
        this(data, 0, data.length);
    }

    public TlvInput(byte[] data, int offset, int length) {
        this.data = data;
        this.position = offset;
        // end is exclusive: offset 4 and length 10 cover indices 4 through 13.
        this.end = offset + length;
    }

    public boolean hasMore() {
        return position < end;
    }

    public int readUInt16() throws IOException {
        if (end - position < 2) {
            throw new IOException("TLV data ends inside a 16-bit field at " + position);
        }
        // Low byte first: the bytes 0x09, 0x2E give 0x2E09. Masking with 0xFF stops a negative
        // byte from sign-extending.
        int value = (data[position] & 0xFF) | ((data[position + 1] & 0xFF) << 8);
        position += 2;
        return value;
    }

    public byte[] readBytes(int length) throws IOException {
        if (length < 0 || end - position < length) {
            throw new IOException("TLV value of " + length + " bytes runs past the end of the data");
        }
        byte[] value = Arrays.copyOfRange(data, position, position + length);
        position += length;
        return value;
    }

    public int getPosition() {
        return position;
    }
}
