package com.qualevik.sdk.crypto.cryptograpy;

import com.qualevik.sdk.crypto.Cryptography;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Data protection with a named JCA cipher transformation (for example "AES/GCM/NoPadding" or
 * "AES/CBC/PKCS5Padding"). The cipher picks its own IV when encrypting; the output is one
 * IV-length byte, the IV (none for modes without one), then the ciphertext.
 */
public class NamedCryptography implements Cryptography {

    public final String algorithm;

    public NamedCryptography(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public byte[] encrypt(Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        int ivLength = iv == null ? 0 : iv.length;
        byte[] body = cipher.doFinal(data);
        byte[] out = new byte[1 + ivLength + body.length];
        out[0] = (byte) ivLength;
        if (ivLength > 0)
            System.arraycopy(iv, 0, out, 1, ivLength);
        System.arraycopy(body, 0, out, 1 + ivLength, body.length);
        return out;
    }

    @Override
    public byte[] decrypt(Key key, byte[] data) throws Exception {
        int ivLength = data[0] & 0xFF;
        Cipher cipher = Cipher.getInstance(algorithm);
        if (ivLength == 0) {
            cipher.init(Cipher.DECRYPT_MODE, key);
        } else {
            AlgorithmParameterSpec spec = algorithm.toUpperCase().contains("/GCM/")
                    ? new GCMParameterSpec(128, data, 1, ivLength)
                    : new IvParameterSpec(data, 1, ivLength);
            cipher.init(Cipher.DECRYPT_MODE, key, spec);
        }
        return cipher.doFinal(data, 1 + ivLength, data.length - 1 - ivLength);
    }
}
