package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.db.KeyDatabase;

/** Matches server policies against the authenticators; configured with the key store it reads. */
public class PolicyManager {
    private KeyDatabase keyStore;

    public void configure(KeyDatabase keyStore) {
        this.keyStore = keyStore;
    }

    public KeyDatabase getKeyStore() {
        return keyStore;
    }
}
