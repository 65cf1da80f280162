package com.qualevik.sdk.crypto.reencrypt;

import android.content.Context;

import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.util.CipherKeys;

/** Run at crypto SDK initialisation: makes sure the current AES data key exists. */
public final class ReencryptorSetup {
    private ReencryptorSetup() {
    }

    public static void setup(Context context) {
        CipherKeys.current(CryptoSdk.getInstance().isCipherKeyCached());
    }
}
