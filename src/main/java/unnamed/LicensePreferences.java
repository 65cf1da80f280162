/*
 * Stores license-related values in a named preferences file through the inherited prefs. It keeps
 * the last server response as a string, and from a TimingConfig the enabled flag under the
 * licenceUnlocked key and timeoutMillis under the lease key.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class LicensePreferences extends PreferencesHolder {

    public LicensePreferences(@NonNull Context context) {
        super("com.microblink.blinkid.baltazar.preferences", context);
    }

    public final void saveServerResponse(String serverResponse) {
        prefs
                .edit()
                .putString("com.microblink.blinkid.baltazar.preferences.lastServerResponse", serverResponse)
                .apply();
    }

    public final void saveLicence(TimingConfig licenceConfig) {
        prefs
                .edit()
                .putBoolean("com.microblink.blinkid.baltazar.preferences.licenceUnlocked", licenceConfig.enabled)
                .apply();

        prefs
                .edit()
                .putLong("com.microblink.blinkid.baltazar.preferences.lease", licenceConfig.timeoutMillis)
                .apply();
    }
}
