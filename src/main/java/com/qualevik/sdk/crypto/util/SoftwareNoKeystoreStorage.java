package com.qualevik.sdk.crypto.util;

/**
 * Software storage for devices without a usable device key store.
 */
public class SoftwareNoKeystoreStorage extends SoftwareStorage {

    @Override
    public boolean isAvailable() {
        return !DeviceCapabilities.isKeystoreSupported();
    }
}
