package com.qualevik.sdk.crypto.util;

import android.os.Build;

import java.security.KeyStore;

/** What the device's key store offers. */
public final class DeviceCapabilities {
    private DeviceCapabilities() {
    }

    /** AndroidKeyStore with KeyGenParameterSpec (API 23+) and loadable. */
    public static boolean isKeystoreSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Key attestation challenges are accepted from API 24. */
    public static boolean isAttestationSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isKeystoreSupported();
    }
}
