package com.qualevik.sdk.crypto.cryptograpy;

import com.qualevik.sdk.crypto.Cryptography;
import com.qualevik.sdk.crypto.util.CipherKeys;

import java.security.Key;

import javax.crypto.SecretKey;

/**
 * The SDK's default data protection: AES-GCM in the layout of CipherKeys (12-byte IV, then the
 * ciphertext), the layout the re-encryptor moves between keys.
 */
public class DefaultCryptography implements Cryptography {

    @Override
    public byte[] encrypt(Key key, byte[] data) throws Exception {
        return CipherKeys.encrypt((SecretKey) key, data);
    }

    @Override
    public byte[] decrypt(Key key, byte[] data) throws Exception {
        return CipherKeys.decrypt((SecretKey) key, data);
    }
}
