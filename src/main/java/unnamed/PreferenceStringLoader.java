/*
 * Callable that reads one string from SharedPreferences when it is called, so the read can be
 * handed to an executor or any other consumer of a Callable.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceStringLoader implements Callable {
    public final String key;
    public final String defaultValue;
    public final SharedPreferences preferences;

    public PreferenceStringLoader(SharedPreferences sharedPreferences, String preferenceKey, String fallbackValue) {
        this.preferences = sharedPreferences;
        this.key = preferenceKey;
        this.defaultValue = fallbackValue;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The read happens at call time, not at construction, and defaultValue comes back when the
        // key is absent.
        return this.preferences.getString(this.key, this.defaultValue);
    }
}
