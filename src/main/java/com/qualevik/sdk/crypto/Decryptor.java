package com.qualevik.sdk.crypto;

/** Decrypts data that the SDK encrypted with its stored key. */
public interface Decryptor {
    byte[] decrypt(byte[] data) throws Exception;
}
