package com.qualevik.sdk.crypto.ados.impl;

import com.qualevik.sdk.crypto.ados.Encryptor;
import com.qualevik.sdk.crypto.ados.PkEncryptionParams;
import com.qualevik.sdk.crypto.ados.SessionKeyEncryptionResult;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Algorithm "CDEM1": a fresh AES-256 session key encrypts the payload with AES-GCM (12-byte IV,
 * recorded in the params), and the session key is wrapped with the recipient's RSA public key
 * (OAEP, SHA-256).
 */
public class CdemEncryptor implements Encryptor {

    @Override
    public SessionKeyEncryptionResult encrypt(byte[] payload, PkEncryptionParams params) throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey sessionKey = generator.generateKey();

        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, sessionKey, new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(payload);
        params.setIv(iv);

        Cipher wrap = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        wrap.init(Cipher.WRAP_MODE, params.getPublicKey());
        return new SessionKeyEncryptionResult(encrypted, iv, wrap.wrap(sessionKey));
    }
}
