package com.qualevik.sdk.crypto.util;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.crypto.cryptograpy.NamedCryptography;
import com.qualevik.sdk.crypto.storage.CryptoSecureStorage;

/**
 * Signing keys and the data key both in the hardware-backed device key store: data is encrypted
 * with AES-GCM by a key that never leaves it.
 */
public class HardwareOsStorage extends HardwareKeystoreStorage {

    public static final String STORAGE_KEY_ALIAS = "com.qualevik.sdk.crypto.storage";

    @Override
    public SecureStorage createStorage(Context context, Bundle params) throws Exception {
        return new CryptoSecureStorage(context, new NamedCryptography("AES/GCM/NoPadding"),
                KeyProvider.getKeystoreKey(STORAGE_KEY_ALIAS), "s3.dat");
    }
}
