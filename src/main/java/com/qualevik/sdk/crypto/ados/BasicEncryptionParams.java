/*
 * Holds the nonce and sequence number that go with one encrypted message; only the two-argument
 * constructor checks their ranges.
 */
package com.qualevik.sdk.crypto.ados;

import androidx.annotation.NonNull;

public class BasicEncryptionParams implements EncryptionParams {

    public byte[] nonce;
    public int sequence;

    /**
     * Skips all validation, leaving nonce null and sequence 0 until the public fields are set.
     */
    public BasicEncryptionParams() {

    }

    @Override
    public byte[] getNonce() {
        return nonce;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    /**
     * Instance constructor
     *
     * @param sequence The message sequence. Valid range is 0-255.
     * @param nonce The nonce. Length must be 8-255 bytes.
     */
    public BasicEncryptionParams(int sequence, @NonNull byte[] nonce) {
        // The sequence must fit one unsigned byte, because SecureMessageData.getEncoded writes it
        // as a single byte.
        if (sequence < 0 || sequence > 255)
            throw new IllegalArgumentException("Illegal sequence value. Valid range: 0-255. Supplied value: " + sequence);

        // The nonce length likewise has to fit the one-byte length prefix of the encoding, with 8
        // bytes as the minimum.
        if (nonce.length < 8 || nonce.length > 255)
            throw new IllegalArgumentException("Illegal nonce length. Valid range: 8-255. Length of supplied nonce: " + nonce.length);

        this.sequence = sequence;
        this.nonce = nonce;
    }
}
