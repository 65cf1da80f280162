/*
 * Callable that reads a long stored in SharedPreferences under a fixed key and returns it boxed,
 * falling back to the given default.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceLongCallable implements Callable {
    public final SharedPreferences preferences;
    public final String key;
    public final Long defaultValue;

    public PreferenceLongCallable(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // defaultValue is unboxed here, so a null default throws NullPointerException even when
        // the key exists.
        return this.preferences.getLong(this.key, this.defaultValue.longValue());
    }
}
