package com.qualevik.sdk.crypto.util;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.exception.SecurityFactoryException;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

import unnamed.CommonHelpers;

/**
 * The keys that protect the SDK's data: its own AES data key (kept in its preference store, see
 * CipherKeys) and AES keys that never leave the device key store.
 */
public class KeyProvider {

    /**
     * Gets the SDK's data key for a cipher algorithm; only "AES" keys are kept.
     */
    public static Key getKey(Context context, String algorithm) throws SecurityFactoryException {
        if (!"AES".equals(algorithm))
            throw new SecurityFactoryException(CommonHelpers.concatTwoStrings("Unsupported cipher algorithm: ", algorithm));
        try {
            return CipherKeys.current(CryptoSdk.getInstance().isCipherKeyCached());
        } catch (Exception e) {
            throw new SecurityFactoryException("The data key could not be loaded.", e);
        }
    }

    /**
     * Gets the AES-GCM key stored under alias in the device key store, generating it on first use.
     */
    public static Key getKeystoreKey(String alias) throws SecurityFactoryException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(alias))
                return keyStore.getKey(alias, null);

            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            return generator.generateKey();
        } catch (Exception e) {
            throw new SecurityFactoryException("The key store key could not be created.", e);
        }
    }
}
