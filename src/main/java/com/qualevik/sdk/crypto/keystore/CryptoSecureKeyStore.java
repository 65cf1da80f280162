package com.qualevik.sdk.crypto.keystore;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.qualevik.sdk.crypto.Cryptography;
import com.qualevik.sdk.crypto.SecureKeyStore;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * A key store kept in software: each private key is a PKCS#8 file of the app named after its key id
 * with the suffix ".private", encrypted with a Cryptography and its key. The key algorithm comes
 * from the "key.property.algorithm" parameter (EC unless given).
 */
public class CryptoSecureKeyStore implements SecureKeyStore {

    public final Context context;
    public final Cryptography cryptography;
    public final Key key;
    public final String keyAlgorithm;

    public CryptoSecureKeyStore(Context context, Cryptography cryptography, Key key, Bundle params) {
        this.context = context;
        this.cryptography = cryptography;
        this.key = key;
        this.keyAlgorithm = params == null ? "EC" : params.getString("key.property.algorithm", "EC");
    }

    @Override
    public byte[] sign(String keyId, byte[] data) throws Exception {
        byte[] encoded = cryptography.decrypt(key, read(fileName(keyId, ".private")));
        PrivateKey privateKey = KeyFactory.getInstance(keyAlgorithm).generatePrivate(new PKCS8EncodedKeySpec(encoded));
        Signature signature = Signature.getInstance(signatureAlgorithm(keyAlgorithm));
        signature.initSign(privateKey);
        signature.update(data);
        return signature.sign();
    }

    @Override
    public boolean hasKey(String keyId) {
        return context.getFileStreamPath(fileName(keyId, ".private")).exists();
    }

    /** SHA-256 signatures: ECDSA for EC keys, PKCS#1 v1.5 for RSA keys. */
    public static String signatureAlgorithm(String keyAlgorithm) {
        return "RSA".equalsIgnoreCase(keyAlgorithm) ? "SHA256withRSA" : "SHA256withECDSA";
    }

    /** Key ids may hold any character, so the file name carries them URL-safe Base64 encoded. */
    public static String fileName(String keyId, String suffix) {
        return Base64.encodeToString(keyId.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + suffix;
    }

    private byte[] read(String file) throws Exception {
        try (InputStream in = new FileInputStream(context.getFileStreamPath(file))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        }
    }
}
