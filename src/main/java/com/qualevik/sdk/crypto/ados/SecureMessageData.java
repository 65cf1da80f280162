/*
 * Pairs encrypted content with its nonce and sequence, and converts between that pair and one byte
 * array laid out as nonce length byte, nonce, sequence byte, then content; getEncoded builds that
 * layout and the byte-array constructor parses it.
 */
package com.qualevik.sdk.crypto.ados;

import androidx.annotation.NonNull;

public class SecureMessageData implements EncodedData {

    public byte[] content;
    public BasicEncryptionParams encryptionParams;

    public SecureMessageData(@NonNull byte[] data, @NonNull BasicEncryptionParams encryptionParams) {
        this.content = data;
        this.encryptionParams = encryptionParams;
    }

    public SecureMessageData(@NonNull byte[] encodedData) {
        // Masking reads the byte as unsigned (0-255); for input [8, n0..n7, 5, c0, c1] the nonce
        // is bytes 1-8, the sequence is 5 at index 9, and the content is the last two bytes.
        int nonceSize = encodedData[0] & 0xFF;
        byte[] nonce = new byte[nonceSize];
        System.arraycopy(encodedData, 1, nonce, 0, nonceSize);

        int pos = 1 + nonceSize;
        int sequence = encodedData[pos++] & 0xFF;

        byte[] encryptedData = new byte[encodedData.length - pos];
        System.arraycopy(encodedData, pos, encryptedData, 0, encryptedData.length);
        content = encryptedData;
        // The validating constructor rejects a parsed nonce shorter than 8 bytes.
        encryptionParams = new BasicEncryptionParams(sequence, nonce);
    }

    public byte[] getContent() {
        return content;
    }

    @Override
    public byte[] getEncoded() {
        int nonceSize = encryptionParams.getNonce().length;

        int pos = 0;

        // For an 8-byte nonce and 100 bytes of content this allocates 1 + 8 + 1 + 100 = 110 bytes.
        byte[] encoded = new byte[1 + nonceSize + 1 + content.length];

        // nonceSize and nonce
        encoded[pos++] = (byte) nonceSize;
        System.arraycopy(encryptionParams.getNonce(), 0, encoded, pos, nonceSize);
        pos += nonceSize;

        // Sequence
        encoded[pos++] = (byte) (encryptionParams.getSequence() & 0xFF);

        // Encrypted payload
        System.arraycopy(content, 0, encoded, pos, content.length);

        return encoded;
    }

    public BasicEncryptionParams getEncryptionParams() {
        return encryptionParams;
    }
}
