/*
 * Gives access to the launcher's SharedPreferences file. The constructor opens the file named
 * PREFS_NAME in MODE_PRIVATE, and KEY_PROVIDER_PACKAGE names a key that callers read and write
 * through mSharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A wrapper of the SharedPreferences of the Launcher.
 */
public class LauncherPreferences {

    public static final String PREFS_NAME = "TrustedWebActivityLauncherPrefs";
    public static final String KEY_PROVIDER_PACKAGE = "KEY_PROVIDER_PACKAGE";

    public final SharedPreferences mSharedPreferences;

    public LauncherPreferences(Context context) {

        mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
