package com.qualevik.sdk.crypto.util;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorage;

/**
 * One kind of secure storage the SDK can use on a device; SecureStorageFactory asks them in order
 * of preference.
 */
public abstract class StorageProvider {

    /** Whether this kind of storage can be used on this device. */
    public abstract boolean isAvailable();

    public abstract SecureStorage createStorage(Context context, Bundle params) throws Exception;

    public abstract SecureKeyStore createKeyStore(Context context, Bundle params) throws Exception;
}
