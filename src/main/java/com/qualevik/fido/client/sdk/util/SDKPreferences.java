/*
 * Reads and writes strings in one private preferences file, found through the Context each call
 * passes, so the singleton keeps no Context of its own.
 */
package com.qualevik.fido.client.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own small key-value store (private shared preferences). */
public final class SDKPreferences {
    private static final String FILE = "com.qualevik.fido.sdk.prefs";
    private static final SDKPreferences INSTANCE = new SDKPreferences();

    public static SDKPreferences instance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, and getString in this process sees the new
        // value at once.
        prefs(context).edit().putString(key, value).apply();
    }

    public void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
