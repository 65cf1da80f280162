package com.qualevik.fido.client.sdk.ados;

import javax.crypto.KeyGenerator;

/**
 * Keys of the ADoS (server-verified) authenticators: the data encryption key (DEK) they encrypt
 * captured data with when a decryption chain is configured.
 */
public final class AdosKeys {

    private static byte[] dek;

    private AdosKeys() {
    }

    /** The process's DEK: an AES-256 key made on first use and kept, so every capture shares it. */
    public static synchronized byte[] getDek() throws Exception {
        if (dek == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            dek = generator.generateKey().getEncoded();
        }
        return dek.clone();
    }
}
