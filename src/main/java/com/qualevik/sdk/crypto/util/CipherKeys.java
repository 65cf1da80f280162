/*
 * Keeps the SDK's AES data keys as Base64 strings in PreferenceStore. current returns the key
 * under CURRENT and creates and stores a random one on first use. load reads any named key, and
 * encrypt and decrypt use AES-GCM with a random 12-byte IV placed before the ciphertext, so data
 * encrypted here can only be opened with the same key through decrypt.
 */
package com.qualevik.sdk.crypto.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's AES data keys, held in its PreferenceStore: "daon.cipher.2" is the current key,
 * "daon.cipher" a previous one whose data still has to be re-encrypted. Data is IV (12 bytes)
 * followed by the AES-GCM ciphertext.
 */
public final class CipherKeys {
    public static final String CURRENT = "daon.cipher.2";
    public static final String PREVIOUS = "daon.cipher";
    /**
     * The length of the GCM nonce at the start of every encrypted array.
     */
    private static final int IV_LENGTH = 12;

    /**
     * The key from the last call to current(true); it is shared by every caller of the class.
     */
    private static SecretKey cached;

    private CipherKeys() {
    }

    public static synchronized SecretKey current(boolean cache) {
        // With caching on, a cached key is returned without reading the preferences.
        if (cache && cached != null) {
            return cached;
        }
        SecretKey key = load(CURRENT);
        if (key == null) {
            // 32 random bytes make an AES-256 key; it is stored before it is used, so later calls
            // load the same key.
            byte[] raw = new byte[32];
            new SecureRandom().nextBytes(raw);
            PreferenceStore.getInstance().putString(CURRENT, Base64.encodeToString(raw, Base64.NO_WRAP));
            key = new SecretKeySpec(raw, "AES");
        }
        // A call with cache false clears the cached key, so the next current(true) reads the
        // preferences again.
        cached = cache ? key : null;
        return key;
    }

    public static SecretKey load(String name) {
        String stored = PreferenceStore.getInstance().getString(name);
        // Returns null when no key is stored under the name; callers take null to mean that the
        // key does not exist.
        return stored == null ? null : new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    public static byte[] decrypt(SecretKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are the IV and the rest is ciphertext with a 128-bit tag; a tag
        // mismatch or data shorter than 12 bytes makes this throw.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    public static byte[] encrypt(SecretKey key, byte[] data) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] body = cipher.doFinal(data);
        // The output is 12 bytes of IV plus the plaintext length plus the 16-byte tag, so a
        // 10-byte input gives 38 bytes.
        byte[] out = new byte[IV_LENGTH + body.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(body, 0, out, IV_LENGTH, body.length);
        return out;
    }
}
