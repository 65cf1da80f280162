package com.qualevik.sdk.authenticator.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.crypto.SecureStorageFactory;

/**
 * Storage of the authenticators: a default store shared by the SDK and one enrolment store per
 * authenticator id. Plain settings are kept in a preference file per store; enrolment data that
 * must stay secret goes through the crypto SDK's secure storage.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static Storage getDefaultStorage(Context context) {
        return new Storage(context, "com.qualevik.sdk.storage.default");
    }

    public static Storage getEnrolmentStorage(Context context, String authenticatorId) {
        return new Storage(context, "com.qualevik.sdk.storage.enrolment." + authenticatorId);
    }

    /** One named store. */
    public static class Storage {
        private final Context context;
        private final String name;

        Storage(Context context, String name) {
            this.context = context;
            this.name = name;
        }

        private SharedPreferences prefs() {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public void write(String key, String value) {
            prefs().edit().putString(key, value).apply();
        }

        public String read(String key, String defaultValue) {
            return prefs().getString(key, defaultValue);
        }

        public void remove(String key) {
            prefs().edit().remove(key).apply();
        }

        public SecureStorage getSecureStorage() throws Exception {
            return SecureStorageFactory.getStorageInstance(context);
        }
    }
}
