/*
 * Provides static typed getters and setters over one private SharedPreferences file, and renames
 * legacy preference files to that file's name the first time any accessor opens it. Every read and
 * write goes through getSharedPref, which calls migrate once per process, tracked by the static
 * migrated flag. Dates are kept as epoch milliseconds with -1 meaning absent, and string sets are
 * kept as JSON array text. Every setter commits synchronously.
 */
package co.ralbevio.mobile.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.beacons.BeaconsAvailabilityTracker;
import co.ralbevio.mobile.push.sdk.location.LocationAvailabilityTracker;
import co.ralbevio.mobile.push.sdk.registration.PhoneHomeManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.JsonArray;
import unnamed.WrappedException2;

public class Preferences {

    public static final String TAG = Preferences.class.getSimpleName();

    /**
     * migrate renames matching legacy files to this name plus .xml, so they become the active
     * store.
     */
    public static final String PREFS_NAME = "ACOUSTIC_MCE_SDK_DATA";

    public static boolean migrated = false;
    
    public static void clear(Context context) {
        getEditor(context);
        // commit() writes synchronously and removes every key in the file.
        getEditor(context).clear().commit();
    }

    public static Map<String, ?> getAll(Context context) {
        return getSharedPref(context).getAll();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSharedPref(context).getBoolean(key, defaultValue);
    }

    public static Date getDate(Context context, String key, Date defaultValue) {
        long time = getSharedPref(context).getLong(key, -1);
        // -1 is the absent marker that setDate writes for a null date, so a stored null reads back
        // as defaultValue. A date stored at exactly one millisecond before the epoch reads back
        // the same way.
        return time == -1 ? defaultValue : new Date(time);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPref(context).edit();
    }

    public float getFloat(Context context, String key, float defaultValue) {
        return getSharedPref(context).getFloat(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getSharedPref(context).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getSharedPref(context).getLong(key, defaultValue);
    }

    public static SharedPreferences getSharedPref(Context context) {
        // Migration runs before the store is opened, so a renamed legacy file is already in place
        // when the file is first loaded.
        if (!migrated) {
            migrate(context);
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getSharedPref(context).getString(key, defaultValue);
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defaultValue) {
        // Sets are stored as JSON array text by setStringSet. For example, the text ["a","b","a"]
        // yields {a, b}, because the HashSet drops duplicates.
        String set = getString(context, key, null);
        if (set == null) {
            return defaultValue;
        }
        try {
            JsonArray array = new JsonArray(set);

            HashSet<String> result = new HashSet<>();

            for (int i=0; i<array.length(); i++) {
                result.add(array.getString(i));
            }

            return result;
        } catch (WrappedException2 e) {
            return defaultValue;
        }
    }

    // Migrate preference files saved under an older three character name prefix
    public static void migrate(Context context) {
        File sharedPrefsDirectory;
        // getDataDir exists only from API 24. Older releases reach the app data directory as the
        // parent of the files directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharedPrefsDirectory = new File(context.getDataDir(), "shared_prefs");
        } else {
            sharedPrefsDirectory = new File(context.getFilesDir().getParentFile(), "shared_prefs");
        }

        // Matches exactly three characters, each limited to a narrow character class, followed by
        // _MCE_SDK_DATA.xml. The current store's longer prefix does not match, so that file is
        // never renamed.
        Pattern regexPattern = Pattern.compile("^[^a-zA-HJ-Z\\W_]{1}[^a-zAC-Z\\W_]{1}[^a-zA-LN-Z\\W_]{1}_MCE_SDK_DATA.xml");
        // listFiles returns null when the directory is missing or unreadable, and the loop
        // condition treats that as no files.
        File[] sdkPrefs = sharedPrefsDirectory.listFiles();

        for (int i=0; sdkPrefs != null && i<sdkPrefs.length; i++) {
            File f = sdkPrefs[i];
            String name = f.getName();
            Matcher m = regexPattern.matcher(name);

            if (!m.matches()) {
                continue;
            }
            Logger.d(TAG, "Preference file needing migration: " + name);

            try {
                // A failed rename is only logged, and the legacy file stays where it is.
                if (!f.renameTo(new File(sharedPrefsDirectory, PREFS_NAME + ".xml"))) {
                    Logger.e(TAG, "Failed to migrate preferences.");
                }
            } catch (Exception e) {
                Logger.e(TAG, "Error migrating preferences.", e);
            }
        }

        // Set even when renames failed, so migration is tried only once per process. Setting it
        // before the tracker calls keeps any preference access they make from re-entering migrate.
        migrated = true;

        // Let the beacon and location trackers migrate their preferences
        BeaconsAvailabilityTracker.INSTANCE.migratePreference(context);
        LocationAvailabilityTracker.INSTANCE.migratePreference(context);
    }

    public static void remove(Context context, String key) {
        getEditor(context).remove(key).commit();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // Only PhoneHomeManager can set this property directly. Other code can set it only to false
        if (value && "MCE_CAN_SYNC_OVERRIDE".equals(key)) {
            // The true value is written only if some frame on the current thread's stack belongs
            // to PhoneHomeManager; otherwise it is silently dropped. Writing false, or writing any
            // other key, skips this check.
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            for (StackTraceElement s : stackTraceElements) {

                if (s.getClassName().equals(PhoneHomeManager.class.getName())) {
                    getEditor(context).putBoolean(key, value).commit();
                    break;
                }
            }

            return;
        }

        getEditor(context).putBoolean(key, value).commit();
    }

    public static void setDate(Context context, String key, Date date) {
        long time = date != null ? date.getTime() : -1;
        getEditor(context).putLong(key, time).commit();
    }

    public static void setFloat(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();
    }

    public static void setInt(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static void setLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    public static void setString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static void setStringSet(Context context, String key, Set<String> set) {
        // Written as JSON array text, the format getStringSet parses back. The array order follows
        // the given set's iteration order.
        setString(context, key, new JsonArray(set).toString());
    }
}
