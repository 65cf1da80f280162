package com.qualevik.sdk.crypto.util;

import com.qualevik.sdk.crypto.CryptoSdk;

/**
 * Signing keys in a hardware-backed device key store that attests its keys.
 */
public class HardwareKeystoreAttestedStorage extends HardwareKeystoreStorage {

    @Override
    public boolean isAvailable() {
        return CryptoSdk.getInstance().isHardwareOsKeysSupported() && CryptoSdk.getInstance().isKeyAttestationSupported();
    }
}
