/*
 * Keeps the messaging token state in preferences through static getters and setters over fixed
 * keys. Storing a new token moves a different, non-empty previous token to the old key, and it
 * records the app version code at that moment so it can be compared with the running version
 * later. Separate flags record whether the service is enabled and whether server registration is
 * done. The server's copy of the token is kept apart from the local one.
 */
package co.ralbevio.mobile.push.sdk.messaging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * Stored state of the messaging service (FCM): its token, the token the server holds, and whether
 * the service is on and registered with the server. A new token keeps the previous one as "old".
 */
public class MessagingPreferences {
    public static final String REGISTRATION_ID = "MCE_MESSAGING_REGISTRATION_ID";
    public static final String OLD_REGISTRATION_ID = "MCE_MESSAGING_OLD_REGISTRATION_ID";
    public static final String SERVER_REGISTRATION_ID = "MCE_MESSAGING_SERVER_REGISTRATION_ID";
    public static final String APP_VERSION = "MCE_MESSAGING_APP_VERSION";
    public static final String SERVICE_ENABLED = "MCE_MESSAGING_SERVICE_ENABLED";
    public static final String SERVER_REGISTERED = "MCE_MESSAGING_SERVER_REGISTERED";

    public static String getRegistrationId(Context context) {
        // Defaults to an empty string rather than null, so callers can test its length without a
        // null check.
        return Preferences.getString(context, REGISTRATION_ID, "");
    }

    public static String getOldRegistrationId(Context context) {
        // Null until a token has been replaced.
        return Preferences.getString(context, OLD_REGISTRATION_ID, null);
    }

    /** Stores a token (null clears it) with the app version it was issued for. */
    public static void setRegistrationId(Context context, String registrationId) {
        String current = getRegistrationId(context);
        // Only a non-empty token that differs from the new one is kept as old; e.g. with current
        // "A" and new "B", old becomes "A". Storing the first token, or the same token again,
        // leaves the old value as it was.
        if (current.length() > 0 && !current.equals(registrationId)) {
            Preferences.setString(context, OLD_REGISTRATION_ID, current);
        }
        Preferences.setString(context, REGISTRATION_ID, registrationId);
        // The version is recorded on every call, even when the token is unchanged.
        Preferences.setInt(context, APP_VERSION, currentAppVersion(context));
    }

    public static void setServerRegistrationId(Context context, String registrationId) {
        Preferences.setString(context, SERVER_REGISTRATION_ID, registrationId);
    }

    public static int getApplicationVersionNumber(Context context) {
        // Integer.MIN_VALUE means that no version was recorded; it is also the value stored when
        // the package lookup fails.
        return Preferences.getInt(context, APP_VERSION, Integer.MIN_VALUE);
    }

    public static boolean isMessagingServiceEnabled(Context context) {
        return Preferences.getBoolean(context, SERVICE_ENABLED, false);
    }

    public static void setMessagingServiceEnabled(Context context, boolean enabled) {
        Preferences.setBoolean(context, SERVICE_ENABLED, enabled);
    }

    public static boolean isServerMessagingServiceRegistered(Context context) {
        return Preferences.getBoolean(context, SERVER_REGISTERED, false);
    }

    public static void setServerMessagingServiceRegistered(Context context, boolean registered) {
        Preferences.setBoolean(context, SERVER_REGISTERED, registered);
    }

    private static int currentAppVersion(Context context) {
        try {
            // versionCode is the app's integer build number; flags 0 asks for no extra package
            // details.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Integer.MIN_VALUE;
        }
    }
}
