package co.ralbevio.mobile.push.sdk.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * Keeps the last known availability of device location (the location permission) in the SDK
 * preferences, so a later change can be told apart from the first run.
 */
public final class LocationAvailabilityTracker {
    public static final LocationAvailabilityTracker INSTANCE = new LocationAvailabilityTracker();
    public static final String KEY = "locationAvailable";

    private LocationAvailabilityTracker() {
    }

    /** Records the current availability once, when none is stored yet. */
    public void migratePreference(Context context) {
        if (Preferences.getString(context, KEY, null) == null) {
            boolean available = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            Preferences.setString(context, KEY, String.valueOf(available));
        }
    }
}
