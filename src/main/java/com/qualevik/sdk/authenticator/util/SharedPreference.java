/*
 * One shared instance that holds no state. Each call opens the private preference file named by
 * PREFS_NAME through the Context it is given, so any Context of the app reaches the same stored
 * values.
 */
package com.qualevik.sdk.authenticator.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The authenticators' own preference file (enrolment flags and attempt counters). */
public class SharedPreference {

    public static final String PREFS_NAME = "com.qualevik.sdk.authenticator.prefs";

    /**
     * Created eagerly when the class loads; the instance keeps no Context.
     */
    private static final SharedPreference INSTANCE = new SharedPreference();

    public static SharedPreference instance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void putBoolean(Context context, String key, Boolean value) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a read right after this call already sees the value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    /**
     * Removing a key that is not stored leaves the file as it was.
     */
    public void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
