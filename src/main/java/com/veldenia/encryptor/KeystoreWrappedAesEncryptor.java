/*
 * AES decryptor whose AES key is stored in a file named after keyAlias with a ".key" suffix. The
 * key in that file is wrapped by an RSA key pair held in the Android keystore under the same
 * alias. loadKey reads the wrapped bytes, checks that the alias exists, and unwraps the bytes with
 * the private key. For each segment, createCipher reads an IV length and the IV bytes. The keyFile
 * path is parcelled after keyAlias, so both fields survive passing through an intent.
 */
package com.veldenia.encryptor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import unnamed.CommonHelpers;
import kotlin.io.CloseableKt;
import org.slf4j.LoggerFactory;

@SuppressLint({"GetInstance"})
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class KeystoreWrappedAesEncryptor extends AesEncryptor
{
    public File keyFile;


    public KeystoreWrappedAesEncryptor(String keyAlias, File keyDir) {
        super(keyAlias);
        LoggerFactory.getLogger(KeystoreWrappedAesEncryptor.class);
        // For example, alias "logs" gives keyDir/logs.key.
        keyFile = new File(keyDir, CommonHelpers.concatTwoStrings(keyAlias, ".key"));
    }

    @Override
    public SecretKey loadKey() throws GeneralSecurityException, IOException {
        byte[] wrappedKey;

        Throwable failure = null;
        DataInputStream in = null;
        try
        {
            in = new DataInputStream(new FileInputStream(keyFile));
            // The file layout is an int length followed by that many wrapped-key bytes.
            wrappedKey = new byte[in.readInt()];
            in.read(wrappedKey);
        }
        catch (Throwable t) {
            failure = t;
            throw t;
        }
        finally {
            // Closes the stream even on failure, with any close error attached to the original
            // failure.
            CloseableKt.closeFinally(in, failure);
        }

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        if (!keyStore.containsAlias(keyAlias)) {
            // Gives a clear KeyStoreException naming the alias, instead of failing later on a
            // missing entry.
            throw new KeyStoreException(CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("No such key '"), keyAlias, "'"));
        }

        // The key file holds an AES key wrapped with the keystore's RSA key.
        KeyStore.PrivateKeyEntry pkEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyAlias, null);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.UNWRAP_MODE, pkEntry.getPrivateKey());

        return (SecretKey) cipher.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY);
    }

    @Override
    public Cipher createCipher(String transformation, SecretKey key, DataInputStream in) throws GeneralSecurityException, IOException {
        // The per-segment prefix here is only an IV length and the IV, with no tag length.
        byte[] iv = new byte[in.readInt()];
        in.read(iv);

        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

        return cipher;
    }

    public static final Parcelable.Creator<KeystoreWrappedAesEncryptor> CREATOR = new Parcelable.Creator<KeystoreWrappedAesEncryptor>() {
        @Override
        public KeystoreWrappedAesEncryptor createFromParcel(Parcel source) {
            return new KeystoreWrappedAesEncryptor(source);
        }

        @Override
        public KeystoreWrappedAesEncryptor[] newArray(int size) {
            return new KeystoreWrappedAesEncryptor[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after keyAlias; the Parcel constructor reads it back in that same order.
        out.writeString(keyFile.toString());
    }

    public KeystoreWrappedAesEncryptor(Parcel in) {
        super(in);
        LoggerFactory.getLogger(KeystoreWrappedAesEncryptor.class);
        keyFile = new File(in.readString());
    }
}
