package com.qualevik.sdk.crypto.decrypt;

import android.content.Context;

import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.Decryptor;
import com.qualevik.sdk.crypto.util.CipherKeys;

/** Decrypts SDK data with its current AES key (cached when the SDK is set to cache it). */
public class AesDecryptor implements Decryptor {
    private final Context context;

    public AesDecryptor(Context context) {
        this.context = context;
    }

    @Override
    public byte[] decrypt(byte[] data) throws Exception {
        return CipherKeys.decrypt(CipherKeys.current(CryptoSdk.getInstance().isCipherKeyCached()), data);
    }
}
