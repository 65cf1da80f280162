/*
 * A storage provider that is available when the SDK reports hardware OS key support. It pairs a
 * DeviceSecureKeyStore, whose private keys stay in AndroidKeyStore, with CryptoSecureStorage for
 * data under DefaultCryptography. The data key comes from KeyProvider for the SDK's cipher
 * algorithm.
 */
package com.qualevik.sdk.crypto.util;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.crypto.cryptograpy.DefaultCryptography;
import com.qualevik.sdk.crypto.keystore.DeviceSecureKeyStore;
import com.qualevik.sdk.crypto.storage.CryptoSecureStorage;

/**
 * Signing keys in a hardware-backed device key store; data under the SDK's AES data key.
 */
public class HardwareKeystoreStorage extends StorageProvider {

    @Override
    public boolean isAvailable() {
        // Depends only on the SDK's hardware key flag; the attested subclass also requires key
        // attestation support.
        return CryptoSdk.getInstance().isHardwareOsKeysSupported();
    }

    @Override
    public SecureStorage createStorage(Context context, Bundle params) throws Exception {
        // Uses the file "s2.dat" rather than the default "s1.dat", so these entries are kept apart
        // from a storage built with the default file name; params is not used.
        return new CryptoSecureStorage(context, new DefaultCryptography(),
                KeyProvider.getKey(context, CryptoSdk.getInstance().getCipherAlgorithm()), "s2.dat");
    }

    @Override
    public SecureKeyStore createKeyStore(Context context, Bundle params) throws Exception {
        // params is not used; every key id is looked up directly as an alias in AndroidKeyStore.
        return new DeviceSecureKeyStore();
    }
}
