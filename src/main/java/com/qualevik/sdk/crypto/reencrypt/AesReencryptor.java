/*
 * Moves the encrypted private key files of the app from the previous AES key to the current one.
 * isReencryptRequired only checks whether the previous key is still stored. finalizeReencrypt
 * decrypts each file with the previous key, encrypts it again with the current key, and removes
 * the previous key once every file has been handled.
 */
package com.qualevik.sdk.crypto.reencrypt;

import android.content.Context;

import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.Reencryptor;
import com.qualevik.sdk.crypto.util.CipherKeys;
import com.qualevik.sdk.crypto.util.PreferenceStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.SecretKey;

/**
 * Moves the SDK's encrypted private key files (*.private) from a previous AES key to the current
 * one; required while a previous key is still stored.
 */
public class AesReencryptor implements Reencryptor {
    private final Context context;

    public AesReencryptor(Context context) {
        this.context = context;
    }

    @Override
    public boolean isReencryptRequired() {
        // Only the presence of the stored previous key decides this; the files are not inspected.
        return PreferenceStore.getInstance().getString(CipherKeys.PREVIOUS) != null;
    }

    @Override
    public void finalizeReencrypt() {
        SecretKey previous = CipherKeys.load(CipherKeys.PREVIOUS);
        // With no previous key there is nothing to move, and nothing is changed.
        if (previous == null) {
            return;
        }
        SecretKey current = CipherKeys.current(CryptoSdk.getInstance().isCipherKeyCached());
        try {
            // Only file names ending in ".private" are handled, so the ".tmp" files written below
            // are never taken as input.
            for (String file : context.fileList()) {
                if (file.endsWith(".private")) {
                    byte[] data = read(file);
                    byte[] plain;
                    try {
                        // A GCM tag mismatch makes this throw when the file was not encrypted
                        // under the previous key.
                        plain = CipherKeys.decrypt(previous, data);
                    } catch (Exception e) {
                        // Already moved to the current key on an earlier run.
                        CipherKeys.decrypt(current, data);
                        continue;
                    }
                    // The new data is written to a temporary file and then renamed over the
                    // original, so a failure during the write leaves the original file readable.
                    File tmp = context.getFileStreamPath(file + ".tmp");
                    try (OutputStream out = new FileOutputStream(tmp)) {
                        out.write(CipherKeys.encrypt(current, plain));
                    }
                    if (!tmp.renameTo(context.getFileStreamPath(file))) {
                        throw new java.io.IOException("Failed to replace " + file);
                    }
                }
            }
            // Reached only when every file has been handled; after any failure isReencryptRequired
            // keeps returning true.
            PreferenceStore.getInstance().remove(CipherKeys.PREVIOUS);
        } catch (Exception e) {
            // Every failure is wrapped in an unchecked exception, which leaves the previous key in
            // place.
            throw new RuntimeException("Failed to re-encrypt private keys", e);
        }
    }

    private byte[] read(String file) throws Exception {
        try (InputStream in = new FileInputStream(context.getFileStreamPath(file))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
