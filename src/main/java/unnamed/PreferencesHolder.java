/*
 * Base class that opens a private SharedPreferences file by name from the given context when
 * constructed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public abstract class PreferencesHolder {
    @NonNull
    public SharedPreferences prefs;

    public PreferencesHolder(String prefName, @NonNull Context context) {
        this.prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }
}
