/*
 * Builds storage and a key store that both use DefaultCryptography with the data key that
 * KeyProvider.getKey returns for the SDK's configured cipher algorithm. isAvailable is true in
 * every case, so this provider can serve as the fallback.
 */
package com.qualevik.sdk.crypto.util;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.crypto.cryptograpy.DefaultCryptography;
import com.qualevik.sdk.crypto.keystore.CryptoSecureKeyStore;
import com.qualevik.sdk.crypto.storage.CryptoSecureStorage;

/**
 * Storage and keys kept in software under the SDK's AES data key; usable on every device.
 */
public class SoftwareStorage extends StorageProvider {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public SecureStorage createStorage(Context context, Bundle params) throws Exception {
        // getKey throws SecurityFactoryException when the configured algorithm is not AES or the
        // key can't be loaded.
        return new CryptoSecureStorage(context, new DefaultCryptography(),
                KeyProvider.getKey(context, CryptoSdk.getInstance().getCipherAlgorithm()), "s1.dat");
    }

    @Override
    public SecureKeyStore createKeyStore(Context context, Bundle params) throws Exception {
        return new CryptoSecureKeyStore(context, new DefaultCryptography(),
                KeyProvider.getKey(context, CryptoSdk.getInstance().getCipherAlgorithm()), params);
    }
}
