/*
 * Gives access to the app's default preference file, named after the package with "_preferences"
 * appended, through a small wrapper. Each of the five static factories returns a new wrapper
 * around the given Context, with no caching. The wrapper reopens the file in prefs() on every read
 * or write. Single-value puts and remove apply at once. edit() returns an Editor that holds its
 * changes until apply or commit. buildUri builds content addresses from a type and a key.
 */
package ar.bramevan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Preferences that every process of the app reads alike: the default SharedPreferences of the
 * application, with reads and writes on the same object (each write is applied at once).
 */
public final class MultiprocessPreferences {

    private MultiprocessPreferences() {
    }

    public static MultiprocessSharedPreferences getDefaultSharedPreferences(Context context) {
        return new MultiprocessSharedPreferences(context);
    }

    public static MultiprocessSharedPreferences getDefaultPreferences(Context context) {
        return new MultiprocessSharedPreferences(context);
    }

    public static MultiprocessSharedPreferences getPreferences(Context context) {
        return new MultiprocessSharedPreferences(context);
    }

    public static MultiprocessSharedPreferences getInstance(Context context) {
        return new MultiprocessSharedPreferences(context);
    }

    public static MultiprocessSharedPreferences from(Context context) {
        return new MultiprocessSharedPreferences(context);
    }

    /** The content address of one value: content://<package>.preferences/<type>/<key>. */
    public static Uri buildUri(String key, String type) {
        return new Uri.Builder().scheme("content").authority("ar.bramevan.preferences")
                .appendPath(type).appendPath(key).build();
    }

    public static final class MultiprocessSharedPreferences {
        public final Context context;

        MultiprocessSharedPreferences(Context context) {
            this.context = context;
        }

        /**
         * Because MODE_MULTI_PROCESS is fetched again on every call, the platform can reload the
         * file when another process has changed it since it was loaded.
         */
        private SharedPreferences prefs() {
            return context.getSharedPreferences(context.getPackageName() + "_preferences",
                    Context.MODE_MULTI_PROCESS);
        }

        public String getString(String key, String defaultValue) {
            return prefs().getString(key, defaultValue);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs().getBoolean(key, defaultValue);
        }

        public int getInt(String key, int defaultValue) {
            return prefs().getInt(key, defaultValue);
        }

        public long getLong(String key, long defaultValue) {
            return prefs().getLong(key, defaultValue);
        }

        /**
         * apply changes the in-memory values at once and writes to disk in the background, with no
         * success result.
         */
        public void putString(String key, String value) {
            prefs().edit().putString(key, value).apply();
        }

        public void putBoolean(String key, boolean value) {
            prefs().edit().putBoolean(key, value).apply();
        }

        /**
         * Does exactly what putBoolean does.
         */
        public void setBoolean(String key, boolean value) {
            putBoolean(key, value);
        }

        public void remove(String key) {
            prefs().edit().remove(key).apply();
        }

        /**
         * Each call opens a fresh platform editor. Nothing is stored until that Editor's apply or
         * commit runs.
         */
        public Editor edit() {
            return new Editor(prefs().edit());
        }
    }

    /**
     * Each put and remove returns this, so changes can be chained and then stored together in one
     * apply or commit.
     */
    public static final class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public Editor putFloat(String key, float value) {
            editor.putFloat(key, value);
            return this;
        }

        public Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        public void apply() {
            editor.apply();
        }

        /**
         * Unlike apply, commit writes to disk on the calling thread and returns whether the write
         * succeeded.
         */
        public boolean commit() {
            return editor.commit();
        }
    }
}
