package com.qualevik.fido.client.sdk.uaf.client;

import java.security.KeyPair;

/**
 * Holds, for the life of the process, the key pair whose public half is sent to authenticators to
 * encrypt the confirmation OTP and whose private half decrypts it.
 */
public final class KeyPairStore {

    private static final KeyPairStore INSTANCE = new KeyPairStore();

    private volatile KeyPair keyPair;

    private KeyPairStore() {
    }

    public static KeyPairStore getInstance() {
        return INSTANCE;
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }

    public void setKeyPair(KeyPair keyPair) {
        this.keyPair = keyPair;
    }
}
