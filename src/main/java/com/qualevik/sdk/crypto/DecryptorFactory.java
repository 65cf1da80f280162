package com.qualevik.sdk.crypto;

import android.content.Context;

import com.qualevik.sdk.crypto.decrypt.AesDecryptor;

import unnamed.CommonHelpers;

/**
 * Creates Decryptor instances.
 */
public class DecryptorFactory {

    /**
     * Gets an instance of an implementation of Decryptor for the configured cipher algorithm.
     *
     * @param context
     *                Context for key retrieval.
     *
     * @return An Decryptor instance.
     */
    public static Decryptor getDecryptor(Context context) {
        // Checked before reading the algorithm because cipherAlgorithm is only taken from settings
        // during initialize.
        if (!CryptoSdk.getInstance().isInitialized())
            throw new RuntimeException("The crypto SDK has not been initialized.");

        String cipherAlgorithm = CryptoSdk.getInstance().getCipherAlgorithm();

        Decryptor decryptor;
        // Matching is case-sensitive; only "AES" is supported, so any other configured value fails
        // here rather than at initialize.
        switch (cipherAlgorithm) {
            case "AES":
                decryptor = new AesDecryptor(context);
                break;
            default:
                throw new RuntimeException(CommonHelpers.concatTwoStrings("Unrecognized cipher algorithm: ", cipherAlgorithm));
        }

        return decryptor;
    }
}
