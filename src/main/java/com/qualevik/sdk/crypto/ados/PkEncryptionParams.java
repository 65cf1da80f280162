/*
 * Adds a recipient public key and a settable IV for the payload encryption to the nonce and
 * sequence parameters.
 */
package com.qualevik.sdk.crypto.ados;

import androidx.annotation.NonNull;

import java.security.PublicKey;

public class PkEncryptionParams extends BasicEncryptionParams {

    public PublicKey publicKey;
    public byte[] iv;

    /**
     * Skips the superclass checks, so the nonce stays null and the sequence stays 0.
     */
    public PkEncryptionParams(@NonNull PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public PkEncryptionParams(int sequence, @NonNull byte[] nonce, @NonNull PublicKey publicKey) {
        super(sequence, nonce);
        this.publicKey = publicKey;
    }

    /**
     * @return The IV used for the payload encryption
     */
    public byte[] getIv() {
        return this.iv;
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    /**
     * Neither constructor sets the IV; it stays null until this setter runs.
     */
    public void setIv(byte[] iv) {
        this.iv = iv;
    }
}
