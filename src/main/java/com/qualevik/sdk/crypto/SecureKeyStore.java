package com.qualevik.sdk.crypto;

/**
 * A store of signing keys, addressed by key id.
 */
public interface SecureKeyStore {

    /** Signs data with the private key stored under keyId. */
    byte[] sign(String keyId, byte[] data) throws Exception;

    /** Whether a private key is stored under keyId. */
    boolean hasKey(String keyId) throws Exception;
}
