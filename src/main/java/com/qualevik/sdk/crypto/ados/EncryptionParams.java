package com.qualevik.sdk.crypto.ados;

/**
 * The per-message parameters of a secure message: its nonce and its sequence number.
 */
public interface EncryptionParams {

    byte[] getNonce();

    int getSequence();
}
