package com.qualevik.sdk.crypto;

/** Encrypted named entries of the crypto SDK (written by the face authenticator for its members only). */
public interface SecureStorage {

    void write(String name, byte[] data) throws Exception;

    void remove(String name) throws Exception;
}
