package com.qualevik.sdk.crypto.util;

import com.qualevik.sdk.crypto.CryptoSdk;

/**
 * Signing keys in a device key store that is not hardware-backed.
 */
public class SoftwareKeystoreStorage extends HardwareKeystoreStorage {

    @Override
    public boolean isAvailable() {
        return DeviceCapabilities.isKeystoreSupported() && !CryptoSdk.getInstance().isHardwareOsKeysSupported();
    }
}
