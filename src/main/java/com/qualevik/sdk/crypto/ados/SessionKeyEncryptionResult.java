/*
 * Carries the payload of an encryption result, through the base class, with its IV and wrapped
 * session key, storing each array as given.
 */
package com.qualevik.sdk.crypto.ados;

import androidx.annotation.NonNull;

public class SessionKeyEncryptionResult extends EncryptionResultBase {

    public byte[] iv;
    public byte[] wrappedSessionKey;

    public byte[] getIv() {
        return iv;
    }

    public byte[] getWrappedSessionKey() {
        return wrappedSessionKey;
    }

    public SessionKeyEncryptionResult(@NonNull byte[] payload, @NonNull byte[] iv, @NonNull byte[] wrappedSessionKey) {
        super(payload);
        this.iv = iv;
        this.wrappedSessionKey = wrappedSessionKey;
    }
}
