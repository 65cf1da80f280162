package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;
import co.ralbevio.mobile.push.sdk.util.Logger;

import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Notification settings kept by the SDK: the channel notifications are posted to (the same
 * setting {@link NotificationsPreference} keeps) and the custom layouts registered by name.
 */
public class NotificationPreferences extends Preferences {
    public static final String TAG = "NotificationPreferences";
    public static final String CUSTOM_LAYOUT_PREFIX = "MCE_CUSTOM_NOTIFICATION_LAYOUT_";

    public static String getNotificationChannelId(Context context) {
        return new NotificationsPreference().getNotificationChannelId(context);
    }

    /** The layout stored under the name, or null when none is stored or it is unreadable. */
    public static NotificationsUtility.CustomLayout getCustomNotificationLayout(Context context, String layoutName) {
        String json = getString(context, CUSTOM_LAYOUT_PREFIX + layoutName, null);
        if (json == null) {
            return null;
        }
        try {
            return NotificationsUtility.CustomLayout.fromJSON(new JsonObject(json));
        } catch (WrappedException2 e) {
            Logger.e(TAG, "Stored custom layout " + layoutName + " is unreadable", e);
            return null;
        }
    }

    public static void setCustomNotificationLayout(Context context, String layoutName, NotificationsUtility.CustomLayout layout) {
        setString(context, CUSTOM_LAYOUT_PREFIX + layoutName, layout.toJSON().toString());
    }
}
