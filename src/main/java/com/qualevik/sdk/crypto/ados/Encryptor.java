package com.qualevik.sdk.crypto.ados;

/**
 * Encrypts a message payload for a recipient's public key.
 */
public interface Encryptor {

    SessionKeyEncryptionResult encrypt(byte[] payload, PkEncryptionParams params) throws Exception;
}
