/*
 * Parcelable contract for an encrypted-data format marker and for byte-array decryption.
 */
package com.veldenia.encryptor;

import android.os.Parcelable;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface Encryptor extends Parcelable
{
    byte[] getHeader();

    byte[] decrypt(byte[] data) throws GeneralSecurityException, IOException;
}
