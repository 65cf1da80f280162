/*
 * Keeps one process-wide SharedPreferences file, opened in private mode from the application
 * context so that holding it does not keep an activity alive. initialize must run before
 * getInstance, which throws otherwise. Later initialize calls keep the first instance.
 */
package com.qualevik.sdk.crypto.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The crypto SDK's own private shared preferences (cipher key state and check times). */
public class PreferenceStore {
    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("com.qualevik.sdk.crypto", Context.MODE_PRIVATE);
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The crypto SDK preference store has not been initialized.");
        }
        return instance;
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, so a failed write is not reported here.
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
