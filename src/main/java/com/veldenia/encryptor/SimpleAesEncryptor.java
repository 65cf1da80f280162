/*
 * AES decryptor that reads a raw AES key from keyFile. The file holds an int length followed by
 * the key bytes. For each segment, createCipher reads an IV length and the IV bytes before the
 * ciphertext. Both keyAlias and the keyFile path are parcelled, and the Parcel constructor is the
 * only constructor shown.
 */
package com.veldenia.encryptor;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.io.CloseableKt;

public class SimpleAesEncryptor extends AesEncryptor
{
    public File keyFile;

    @Override
    public SecretKey loadKey() throws GeneralSecurityException, IOException {
        SecretKeySpec secretKeySpec;
        Throwable failure = null;
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(this.keyFile));
            // The key length comes from the file, for example 16 or 32 bytes for AES-128 or
            // AES-256.
            byte[] rawKey = new byte[in.readInt()];
            in.read(rawKey);

            secretKeySpec = new SecretKeySpec(rawKey, 0, rawKey.length, "AES");
        }
        catch (Throwable t) {
            failure = t;
            throw t;
        }
        finally {
            // Closes the stream whether or not reading succeeded, attaching any close error to the
            // original failure.
            CloseableKt.closeFinally(in, failure);
        }
        return secretKeySpec;
    }

    @Override
    public Cipher createCipher(String transformation, SecretKey key, DataInputStream in) throws GeneralSecurityException, IOException {
        // Reads the IV length and IV bytes from the start of the segment, leaving the stream at
        // the ciphertext.
        byte[] iv = new byte[in.readInt()];
        in.read(iv);

        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

        return cipher;
    }

    public static final Parcelable.Creator<SimpleAesEncryptor> CREATOR = new Parcelable.Creator<SimpleAesEncryptor>() {
        @Override
        public SimpleAesEncryptor createFromParcel(Parcel source) {
            return new SimpleAesEncryptor(source);
        }

        @Override
        public SimpleAesEncryptor[] newArray(int size) {
            return new SimpleAesEncryptor[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Follows keyAlias in the parcel, matching the read order in the Parcel constructor.
        out.writeString(keyFile.toString());
    }

    public SimpleAesEncryptor(Parcel in) {
        super(in);
        keyFile = new File(in.readString());
    }
}
