/*
 * AES/GCM decryptor whose key lives directly in the Android keystore under keyAlias. For each
 * segment, createCipher reads a GCM tag length in bits, then an IV length and the IV bytes. That
 * leaves the stream positioned at the ciphertext for AesEncryptor to decrypt. The shown
 * constructor restores keyAlias only from a Parcel.
 */
package com.veldenia.encryptor;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.slf4j.LoggerFactory;

@TargetApi(Build.VERSION_CODES.M)
public class KeystoreAesEncryptor extends AesEncryptor
{
    @Override
    public SecretKey loadKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An Android keystore must be loaded, with no input stream, before entries can be read.
        keyStore.load(null);
        KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null);
        return secretKeyEntry.getSecretKey();
    }

    @Override
    public Cipher createCipher(String transformation, SecretKey key, DataInputStream in) throws GeneralSecurityException, IOException {
        // The tag length is in bits, which is what GCMParameterSpec expects, for example 128.
        final int tagLen = in.readInt();
        // The IV length is stored as an int just before the IV bytes.
        byte[] iv = new byte[in.readInt()];
        in.read(iv);

        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(tagLen, iv));

        return cipher;
    }

    /**
     * Recreates the object through the Parcel constructor, which reads back only keyAlias.
     */
    public static final Parcelable.Creator<KeystoreAesEncryptor> CREATOR = new Parcelable.Creator<KeystoreAesEncryptor>() {
        @Override
        public KeystoreAesEncryptor createFromParcel(Parcel source) {
            return new KeystoreAesEncryptor(source);
        }

        @Override
        public KeystoreAesEncryptor[] newArray(int size) {
            return new KeystoreAesEncryptor[size];
        }
    };

    public KeystoreAesEncryptor(Parcel in) {
        super(in);
        LoggerFactory.getLogger(KeystoreAesEncryptor.class);
    }
}
