package com.qualevik.sdk.crypto;

/** Key store of the crypto SDK (written for the authenticators' use only: the key lookup). */
public interface SecureKeyStore {

    boolean hasKey(String keyId) throws Exception;
}
