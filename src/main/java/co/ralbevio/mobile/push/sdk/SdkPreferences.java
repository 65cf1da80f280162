/*
 * Names the SDK's preference keys and gives each one a typed getter and setter with its own
 * default, all stored in the single file managed by Preferences. Dates go through getDate and
 * setDate, so they share the -1 absent marker, and the SDK configuration is stored as JSON text
 * produced by PropertyContainerJsonTemplate. Because every accessor calls through Preferences, the
 * first one used in a process also triggers the legacy-file migration.
 */
package co.ralbevio.mobile.push.sdk;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.PropertyContainerJsonTemplate;

import java.util.Date;

import unnamed.JsonObject;
import unnamed.WrappedException2;

public class SdkPreferences extends Preferences {

    public static final String TAG = SdkPreferences.class.getSimpleName();

    /**
     * The stored value is the first-open flag set by setAppOpenFirstTime, read with a default of
     * true, so a missing key means the app has not yet been recorded as opened.
     */
    public static final String APP_OPENED = "APP_OPENED";
    public static final String LISTENERS_LIST = "listenersList";
    public static final String SESSION_TRACKING_ENABLED = "sessionTrackingEnabled";
    public static final String EVENTS_INTERVAL = "eventsInterval";
    public static final String PHONE_HOME_INTERVAL = "phoneHomeInterval";
    public static final String DATABASE_IMPL = "databaseImpl";
    public static final String SESSION_TRACKING_INTERVAL = "sessionTrackingInterval";
    public static final String SESSION_DURATION = "sessionDuration";
    public static final String SESSION_START_TIME = "sessionStartTime";
    public static final String LAST_PAUSE_TIME = "lastPauseTime";
    public static final String LAST_RESUME_TIME = "lastResumeTime";
    public static final String DEVICE_TIMEZONE = "deviceTimezone";
    public static final String CURRENT_LOG_FOLDER = "currentLogFolder";
    public static final String NEXT_LOG_ITERATION_TIME = "nextLogIterationTime";
    public static final String CURRENT_LOG_ITERATION = "currentLogIteration";
    public static final String APP_INSTALL_TIME = "appInstallTime";
    public static final String OS_NOTIFICATIONS_ENABLED = "osNotificationsEnabled";

    /**
     * Written by SdkManifestVerifier.verifyManifestContent from whether the session tracking
     * service appears in the manifest.
     */
    public static final String SESSION_SERVICE_ENABLED = "sessionServiceEnabled";
    public static final String SESSION_SERVICE_ACTIVATED = "sessionServiceActivated";
    public static final String NEXT_SERVICE_ACTIVATION = "nextServiceActivation";
    /**
     * Holds the JSON text of an MceSdkConfiguration, or no entry when none was stored.
     */
    public static final String SDK_CONFIGURATION = "sdkConfiguration";


    /**
     * 20 * 60 * 1000 = 1,200,000 milliseconds, which fits comfortably in int arithmetic before
     * widening to long.
     */
    public static final long DEFAULT_EVENTS_INTERVAL = 20 * 60 * 1000; //default 20min
    public static final long DEFAULT_SESSION_TRACKING_INTERVAL = 20 * 60 * 1000; //default 20min
    /**
     * Zero is returned by getPhoneHomeInterval whenever no interval has been stored.
     */
    public static final long DEFAULT_PHONE_HOME_INTERVAL = 0; //default 0min

    public static long getAppInstallTime(Context context) {
        // Returns -1 when no install time has been stored.
        return Preferences.getLong(context, APP_INSTALL_TIME, -1);
    }

    public static String getCurrentLogFolder(Context context) {
        return Preferences.getString(context, CURRENT_LOG_FOLDER, null);
    }

    public static int getCurrentLogIteration(Context context) {
        // Returns -1 until setCurrentLogIteration has stored a value.
        return Preferences.getInt(context, CURRENT_LOG_ITERATION, -1);
    }

    public static String getDatabaseImpl(Context context) {
        String dbImpl = Preferences.getString(context, DATABASE_IMPL, null);

        // A missing key falls back to the Android database class name. Storing null through
        // setDatabaseImpl removes the key, so reads then return this fallback again.
        if (dbImpl == null) {
            dbImpl = "co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl";
        }

        return dbImpl;
    }

    public static String getDeviceTimezone(Context context) {
        return Preferences.getString(context, DEVICE_TIMEZONE, null);
    }

    public static final long getEventsInterval(Context context) {
        // Returns 1,200,000 ms unless a different interval was stored. Any stored long comes back
        // unchanged, with no range check.
        return Preferences.getLong(context, EVENTS_INTERVAL, DEFAULT_EVENTS_INTERVAL);
    }

    public static Date getLastPauseTime(Context context) {
        // Returns null both when the key was never set and when setLastPauseTime was given null,
        // because null is stored as -1.
        return Preferences.getDate(context, LAST_PAUSE_TIME, null);
    }

    public static Date getLastResumeTime(Context context) {
        return Preferences.getDate(context, LAST_RESUME_TIME, null);
    }

    public static String getListenersList(Context context) {
        return Preferences.getString(context, LISTENERS_LIST, null);
    }

    public static MceSdkConfiguration getMceConfiguration(Context context) {
        // Returns null when no configuration is stored or when the stored text fails to parse as
        // JSON.
        String sdkConfig = Preferences.getString(context, SDK_CONFIGURATION, null);

        if (sdkConfig == null) {
            return null;
        }

        try {
            PropertyContainerJsonTemplate template = new PropertyContainerJsonTemplate();
            // The template rebuilds the object from the JSON written by setMceConfiguration, and
            // the cast relies on that round trip producing an MceSdkConfiguration.
            return (MceSdkConfiguration) template.fromJSON(new JsonObject(sdkConfig));
        } catch (WrappedException2 e) {
            //Failed to retrieve MCE application configuration
            return null;
        }
    }

    public static long getNextLogIterationTime(Context context) {
        // Uses -1 as the marker for no scheduled log iteration.
        return Preferences.getLong(context, NEXT_LOG_ITERATION_TIME, -1);
    }

    public static long getNextServiceActivation(Context context) {
        // Uses -1 as the marker for no stored activation time.
        return Preferences.getLong(context, NEXT_SERVICE_ACTIVATION, -1);
    }

    public static final long getPhoneHomeInterval(Context context) {
        return Preferences.getLong(context, PHONE_HOME_INTERVAL, DEFAULT_PHONE_HOME_INTERVAL);
    }

    public static long getSessionDuration(Context context) {
        return Preferences.getLong(context, SESSION_DURATION, -1);
    }

    public static Date getSessionStarTime(Context context) {
        // Shares the -1 date marker, so the result is null when no start time is stored.
        return Preferences.getDate(context, SESSION_START_TIME, null);
    }

    public static final long getSessionTrackingInterval(Context context) {
        return Preferences.getLong(context, SESSION_TRACKING_INTERVAL, DEFAULT_SESSION_TRACKING_INTERVAL);
    }

    public static boolean isAppOpenFirstTime(Context context) {
        // Defaults to true, so a fresh install reports a first open until
        // setAppOpenFirstTime(false) is stored.
        return Preferences.getBoolean(context, APP_OPENED, true);
    }

    public static boolean isOsNotificationsEnabled(Context context) {
        // Defaults to false until setOsNotificationsEnabled writes a value.
        return Preferences.getBoolean(context, OS_NOTIFICATIONS_ENABLED, false);
    }

    public static boolean isSessionServiceActivated(Context context) {
        return Preferences.getBoolean(context, SESSION_SERVICE_ACTIVATED, false);
    }

    public static boolean isSessionServiceEnabled(Context context) {
        // Reads false until the manifest check has run and found the session service.
        return Preferences.getBoolean(context, SESSION_SERVICE_ENABLED, false);
    }

    public static boolean isSessionTrackingEnabled(Context context) {
        // Tracking stays off unless setSessionTrackingEnabled(true) has been stored.
        return Preferences.getBoolean(context, SESSION_TRACKING_ENABLED, false);
    }

    public static void setAppInstallTime(Context context, long installTime) {
        Preferences.setLong(context, APP_INSTALL_TIME, installTime);
    }

    public static void setAppOpenFirstTime(Context context, boolean isFirstTime) {
        // Goes through Preferences.setBoolean. Only the sync-override key is restricted there, so
        // this value is written as given.
        Preferences.setBoolean(context, APP_OPENED, isFirstTime);
    }

    public static void setCurrentLogFolder(Context context, String logFolder) {
        Preferences.setString(context, CURRENT_LOG_FOLDER, logFolder);
    }

    public static void setCurrentLogIteration(Context context, int iteration) {
        Preferences.setInt(context, CURRENT_LOG_ITERATION, iteration);
    }

    public static void setDatabaseImpl(Context context, String databaseImpl) {
        Preferences.setString(context, DATABASE_IMPL, databaseImpl);
    }

    public static void setDeviceTimezone(Context context, String tz) {
        Preferences.setString(context, DEVICE_TIMEZONE, tz);
    }

    public static void setEventsInterval(Context context, long interval) {
        // Stores the interval unchanged, with no check for zero or negative values.
        Preferences.setLong(context, EVENTS_INTERVAL, interval);
    }

    public static void setLastPauseTime(Context context, Date pauseTime) {
        // A null pauseTime is stored as -1 and reads back as null.
        Preferences.setDate(context, LAST_PAUSE_TIME, pauseTime);
    }

    public static void setLastResumeTime(Context context, Date resumeTime) {
        Preferences.setDate(context, LAST_RESUME_TIME, resumeTime);
    }

    public static void setListenersList(Context context, String listenersList) {
        Preferences.setString(context, LISTENERS_LIST, listenersList);
    }

    /**
     * If serialization fails, nothing is written and the previous configuration is kept. A null
     * config is stored as null, which removes the key.
     */
    public static void setMceConfiguration(Context context, MceSdkConfiguration config) {
        String configString = null;

        if (config != null) {
            try {
                PropertyContainerJsonTemplate template = new PropertyContainerJsonTemplate();
                configString = template.toJSON(config).toString();
            } catch (WrappedException2 e) {
                Logger.e(TAG, "Failed to store configuration", e);
                return;
            }
        }

        // When config is null, configString is still null here, and putString with null removes
        // the key.
        Preferences.setString(context, SDK_CONFIGURATION, configString);
    }

    public static void setNextLogIterationTime(Context context, long nextLogIterationTime) {
        Preferences.setLong(context, NEXT_LOG_ITERATION_TIME, nextLogIterationTime);
    }

    public static void setNextServiceActivation(Context context, long activationTime) {
        Preferences.setLong(context, NEXT_SERVICE_ACTIVATION, activationTime);
    }

    public static void setOsNotificationsEnabled(Context context, boolean enabled) {
        Preferences.setBoolean(context, OS_NOTIFICATIONS_ENABLED, enabled);
    }

    public static void setPhoneHomeInterval(Context context, long interval) {
        // Stores the interval unchanged; the default of zero applies only while the key is absent.
        Preferences.setLong(context, PHONE_HOME_INTERVAL, interval);
    }

    public static void setSessionDuration(Context context, long timeStamp) {
        // The value is read back by getSessionDuration, which returns -1 when nothing is stored.
        Preferences.setLong(context, SESSION_DURATION, timeStamp);
    }

    public static void setSessionServiceActivated(Context context, boolean activated) {
        Preferences.setBoolean(context, SESSION_SERVICE_ACTIVATED, activated);
    }

    public static void setSessionServiceEnabled(Context context, boolean enabled) {
        // Passes through Preferences.setBoolean without the stack check, because this key is not
        // the sync-override key.
        Preferences.setBoolean(context, SESSION_SERVICE_ENABLED, enabled);
    }

    public static void setSessionStarTime(Context context, Date sessionStartTime) {
        // A null start time is stored as -1, so getSessionStarTime returns null afterwards.
        Preferences.setDate(context, SESSION_START_TIME, sessionStartTime);
    }

    public static void setSessionTrackingEnabled(Context context, boolean enabled) {
        Preferences.setBoolean(context, SESSION_TRACKING_ENABLED, enabled);
    }

    public static void setSessionTrackingInterval(Context context, long interval) {
        // Stored as given; getSessionTrackingInterval falls back to 1,200,000 ms only while the
        // key is absent.
        Preferences.setLong(context, SESSION_TRACKING_INTERVAL, interval);
    }
}
