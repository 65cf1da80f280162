package co.ralbevio.mobile.push.sdk.beacons;

import android.content.Context;
import android.content.pm.PackageManager;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * Keeps the last known availability of iBeacon scanning (bluetooth LE on the device) in the SDK
 * preferences, so a later change can be told apart from the first run.
 */
public final class BeaconsAvailabilityTracker {
    public static final BeaconsAvailabilityTracker INSTANCE = new BeaconsAvailabilityTracker();
    public static final String KEY = "beaconsAvailable";

    private BeaconsAvailabilityTracker() {
    }

    /** Records the current availability once, when none is stored yet. */
    public void migratePreference(Context context) {
        if (Preferences.getString(context, KEY, null) == null) {
            boolean available = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
            Preferences.setString(context, KEY, String.valueOf(available));
        }
    }
}
