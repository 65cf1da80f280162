/*
 * Gives typed, named access to the iBeacon settings kept in the shared SDK preferences. Every
 * getter supplies a default for a missing value. The last scan is stored as one JSON array string
 * and converted through IBeaconsJson in both directions, so getLastScanIBeacons returns what
 * setLastScanIBeacons wrote. All methods are static and take the Context that the preferences
 * calls need.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import co.ralbevio.mobile.push.sdk.util.Logger;
import unnamed.JsonArray;
import unnamed.WrappedException2;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * iBeacon settings of the push SDK: the tracked UUID, whether the bluetooth scanner runs, and
 * the scan duration and interval in milliseconds for the app in front and in the background.
 */
public class IBeaconsPreferences extends Preferences {
    /**
     * These key strings are the stored preference names. Renaming one orphans the values already
     * saved under the old name.
     */
    public static final String BEACONS_UUID = "beaconsUUID";
    public static final String LAST_SCAN_IBEACONS = "lastScanIBeacons";
    public static final String BLUETOOTH_SCANNER_ENABLED = "bluetoothScannerEnabled";
    public static final String FOREGROUND_SCAN_DURATION = "bluetoothForegroundScanDuration";
    public static final String FOREGROUND_SCAN_INTERVAL = "bluetoothForegroundScanInterval";
    public static final String BACKGROUND_SCAN_DURATION = "bluetoothBackgroundScanDuration";
    public static final String BACKGROUND_SCAN_INTERVAL = "bluetoothBackgroundScanInterval";

    /**
     * Defaults are in milliseconds. In the foreground the scanner scans for 5000 ms and pauses
     * 5000 ms. In the background it scans for 30000 ms and pauses 5 * 60 * 1000 = 300000 ms, which
     * is five minutes.
     */
    public static final long DEFAULT_FOREGROUND_SCAN_DURATION = 5000;
    public static final long DEFAULT_FOREGROUND_SCAN_INTERVAL = 5000;
    public static final long DEFAULT_BACKGROUND_SCAN_DURATION = 30000;
    public static final long DEFAULT_BACKGROUND_SCAN_INTERVAL = 5 * 60 * 1000;

    public static String getBeaconsUUID(Context context) {
        // Returns null until a UUID has been stored.
        return getString(context, BEACONS_UUID, null);
    }

    public static void setBeaconsUUID(Context context, String uuid) {
        setString(context, BEACONS_UUID, uuid);
    }

    public static boolean isBluetoothScannerEnabled(Context context) {
        // The scanner counts as off until it is explicitly enabled. MceBluetoothScanner checks
        // this flag before every round.
        return getBoolean(context, BLUETOOTH_SCANNER_ENABLED, false);
    }

    public static void setBluetoothScannerEnabled(Context context, boolean enabled) {
        setBoolean(context, BLUETOOTH_SCANNER_ENABLED, enabled);
    }

    public static long getBluetoothForegroundScanDuration(Context context) {
        return getLong(context, FOREGROUND_SCAN_DURATION, DEFAULT_FOREGROUND_SCAN_DURATION);
    }

    public static void setBluetoothForegroundScanDuration(Context context, long millis) {
        setLong(context, FOREGROUND_SCAN_DURATION, millis);
    }

    public static long getBluetoothForegroundScanInterval(Context context) {
        return getLong(context, FOREGROUND_SCAN_INTERVAL, DEFAULT_FOREGROUND_SCAN_INTERVAL);
    }

    public static void setBluetoothForegroundScanInterval(Context context, long millis) {
        setLong(context, FOREGROUND_SCAN_INTERVAL, millis);
    }

    public static long getBluetoothBackgroundScanDuration(Context context) {
        return getLong(context, BACKGROUND_SCAN_DURATION, DEFAULT_BACKGROUND_SCAN_DURATION);
    }

    public static void setBluetoothBackgroundScanDuration(Context context, long millis) {
        setLong(context, BACKGROUND_SCAN_DURATION, millis);
    }

    public static long getBluetoothBackgroundScanInterval(Context context) {
        return getLong(context, BACKGROUND_SCAN_INTERVAL, DEFAULT_BACKGROUND_SCAN_INTERVAL);
    }

    public static void setBluetoothBackgroundScanInterval(Context context, long millis) {
        setLong(context, BACKGROUND_SCAN_INTERVAL, millis);
    }

    public static Set<DetectedIBeacon> getLastScanIBeacons(Context context) {
        Set<DetectedIBeacon> beacons = new HashSet<>();
        try {
            // When nothing is stored, the default "[]" parses to an empty array, so the result is
            // an empty set.
            JsonArray array = new JsonArray(getString(context, LAST_SCAN_IBEACONS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                beacons.add(IBeaconsJson.detectedIBeaconFromJSON(array.getJsonObject(i)));
            }
        } catch (WrappedException2 e) {
            // The error is logged and not rethrown. The caller gets the beacons parsed before the
            // bad entry, or an empty set if the text itself could not be parsed.
            Logger.e("IBeaconsPreferences", "Stored last scan iBeacons unreadable; starting empty", e, "Bcn");
        }
        return beacons;
    }

    /**
     * Replaces the whole stored set instead of merging with it. Passing an empty set stores "[]",
     * which reads back as empty.
     */
    public static void setLastScanIBeacons(Context context, Set<DetectedIBeacon> beacons) {
        JsonArray array = new JsonArray();
        for (DetectedIBeacon beacon : beacons) {
            array.put(IBeaconsJson.detectedIBeaconToJSON(beacon));
        }
        setString(context, LAST_SCAN_IBEACONS, array.toString());
    }
}
