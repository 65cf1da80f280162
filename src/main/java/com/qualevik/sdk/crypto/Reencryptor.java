package com.qualevik.sdk.crypto;

/** Moves the SDK's encrypted private keys to a new storage key. */
public interface Reencryptor {
    boolean isReencryptRequired();

    void finalizeReencrypt();
}
