package com.qualevik.sdk.authenticator.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Access to the authenticator SDK's key-value storage. */
public final class StorageUtils {

    public static final String DEFAULT_STORAGE = "com.qualevik.sdk.authenticator.storage";

    private StorageUtils() {
    }

    /** The storage shared by all authenticators of the app. */
    public static Storage getDefaultStorage(Context context) {
        return new Storage(context.getSharedPreferences(DEFAULT_STORAGE, Context.MODE_PRIVATE));
    }

    /** String values by key, written at once. */
    public static final class Storage {
        private final SharedPreferences preferences;

        Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String read(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }

        public void write(String key, String value) {
            preferences.edit().putString(key, value).commit();
        }

        public void remove(String key) {
            preferences.edit().remove(key).commit();
        }
    }
}
