package com.qualevik.sdk.crypto.util;

import com.qualevik.sdk.crypto.CryptoSdk;

/**
 * Signing keys in a device key store that attests its keys but is not hardware-backed.
 */
public class SoftwareKeystoreAttestedStorage extends HardwareKeystoreStorage {

    @Override
    public boolean isAvailable() {
        return DeviceCapabilities.isKeystoreSupported() && CryptoSdk.getInstance().isKeyAttestationSupported()
                && !CryptoSdk.getInstance().isHardwareOsKeysSupported();
    }
}
