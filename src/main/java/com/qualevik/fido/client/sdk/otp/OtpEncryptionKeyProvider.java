/*
 * An extension processor that, when OTP is enabled in the SDK configuration, returns a Bundle
 * holding the public half of an RSA key pair as URL-safe Base64. The pair is created on first use
 * and kept in KeyPairStore, so later calls reuse it. When the flag is off it returns null.
 */
package com.qualevik.fido.client.sdk.otp;

import android.os.Bundle;
import android.util.Base64;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorOperation;
import com.qualevik.fido.client.sdk.exts.Config2;
import com.qualevik.fido.client.sdk.exts.ExtensionConfig;
import com.qualevik.fido.client.sdk.exts.ExtensionProcessor;
import com.qualevik.fido.client.sdk.uaf.client.KeyPairStore;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

public class OtpEncryptionKeyProvider implements ExtensionProcessor {

    public ExtensionConfig storage = Config2.getConfig();
    private final static String OTP_ENABLED = "com.qualevik.sdk.otpEnabled";
    private final static String OTP_ENCRYPTION_KEY = "com.qualevik.sdk.otpEncryptionKey";

    public OtpEncryptionKeyProvider() {
    }

    @Override
    public Bundle process(AuthenticatorOperation operation) {
        Bundle bundle = null;

        //Only apply for confirmation OTP
        if (Boolean.parseBoolean(storage.getString(OTP_ENABLED, "false"))) {
            bundle = new Bundle();
            try {
                bundle.putString(OTP_ENCRYPTION_KEY, generateEncryptionKey());
            } catch (Exception e) {
                throw new RuntimeException("Failed to generate confirmation OTP encryption key", e);
            }
        }
        return bundle;
    }

    private String generateEncryptionKey() throws Exception {
        String encryptionKey = null;
        KeyPair keyPair = KeyPairStore.getInstance().getKeyPair();

        // Generate a key pair in order to encrypt the ConfirmationOTP
        if (keyPair == null) {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            keyGen.initialize(2048);
            keyPair = keyGen.generateKeyPair();
            KeyPairStore.getInstance().setKeyPair(keyPair);
        }

        // getEncoded gives the X.509 SubjectPublicKeyInfo bytes, and URL_SAFE with NO_WRAP yields
        // a single line using - and _ with padding kept.
        encryptionKey = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP);
        return encryptionKey;
    }

}
