/*
 * Signs with a private key looked up by its key id as an alias in AndroidKeyStore. The signature
 * algorithm is chosen from the key's own algorithm through
 * CryptoSecureKeyStore.signatureAlgorithm. hasKey opens the same store and checks only whether the
 * alias is present.
 */
package com.qualevik.sdk.crypto.keystore;

import com.qualevik.sdk.crypto.SecureKeyStore;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

import unnamed.CommonHelpers;

/**
 * A key store whose private keys stay in the device key store (AndroidKeyStore) under their key
 * ids; signing happens inside it.
 */
public class DeviceSecureKeyStore implements SecureKeyStore {

    @Override
    public byte[] sign(String keyId, byte[] data) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore has to be loaded, with a null parameter, before any entry can be
        // read.
        keyStore.load(null);
        // No password is used; getKey returns null when the alias is missing, which becomes the
        // IllegalArgumentException below.
        PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyId, null);
        if (privateKey == null)
            throw new IllegalArgumentException(CommonHelpers.concatTwoStrings("No key stored under id ", keyId));
        // An "RSA" key gives SHA256withRSA, and any other algorithm gives SHA256withECDSA.
        Signature signature = Signature.getInstance(CryptoSecureKeyStore.signatureAlgorithm(privateKey.getAlgorithm()));
        signature.initSign(privateKey);
        signature.update(data);
        return signature.sign();
    }

    @Override
    public boolean hasKey(String keyId) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore.containsAlias(keyId);
    }
}
