package com.qualevik.sdk.crypto.ados;

import androidx.annotation.NonNull;

/**
 * The encrypted payload of an encryption; subclasses add what is needed to decrypt it.
 */
public class EncryptionResultBase {

    public byte[] payload;

    public EncryptionResultBase(@NonNull byte[] payload) {
        this.payload = payload;
    }
}
