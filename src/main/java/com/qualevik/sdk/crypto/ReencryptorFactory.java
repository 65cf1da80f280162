package com.qualevik.sdk.crypto;

import android.content.Context;

import com.qualevik.sdk.crypto.reencrypt.AesReencryptor;

import unnamed.CommonHelpers;

/**
 * Returns an instance of the Reencryptor
 */
public class ReencryptorFactory {

    /*
     * Get an instance of a Reencryptor implementation for the configured cipher algorithm.
     *
     * @param context
     *                Context for key retrieval.
     *
     * @return An Reencryptor instance.
     */
    public static Reencryptor getReencryptor(Context context) {
        // Same initialization requirement as the decryptor factory.
        if (!CryptoSdk.getInstance().isInitialized())
            throw new RuntimeException("The crypto SDK has not been initialized.");

        String cipherAlgorithm = CryptoSdk.getInstance().getCipherAlgorithm();

        Reencryptor reencryptor;
        // "AES".equals tolerates a null algorithm, which then falls into the exception branch. A
        // new AesReencryptor is built on every call.
        if ("AES".equals(cipherAlgorithm)) {
            reencryptor = new AesReencryptor(context);
        } else {
            throw new RuntimeException(CommonHelpers.concatTwoStrings("Unrecognized cipher algorithm: ", cipherAlgorithm));
        }
        return reencryptor;
    }
}
