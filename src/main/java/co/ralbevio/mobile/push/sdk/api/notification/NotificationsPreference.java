/*
 * Each setting is stored in Preferences under its own key, with defaults applied on read: the
 * app's own icon, channel "mce_default", sound on, no flags, no grouping, and notifications
 * enabled. For the integer settings 0 means unset, so setters store 0 for null and getters map 0
 * back to a default.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * Stored notification settings: small and large icon resources, channel id, sound, intent flags,
 * grouping by attribution and whether the SDK shows notifications.
 */
public class NotificationsPreference {
    public static final String ICON = "MCE_NOTIFICATION_ICON";
    public static final String LARGE_ICON = "MCE_NOTIFICATION_LARGE_ICON";
    public static final String CHANNEL_ID = "MCE_NOTIFICATION_CHANNEL_ID";
    public static final String SOUND_ENABLED = "MCE_NOTIFICATION_SOUND_ENABLED";
    public static final String FLAGS = "MCE_NOTIFICATION_FLAGS";
    public static final String GROUP_BY_ATTRIBUTION = "MCE_NOTIFICATION_GROUP_BY_ATTRIBUTION";
    public static final String ENABLED = "MCE_NOTIFICATION_ENABLED";

    public int getIcon(Context context) {
        int icon = Preferences.getInt(context, ICON, 0);
        // Example: with nothing stored the read gives 0, so the app's manifest icon from
        // applicationInfo is returned.
        return icon != 0 ? icon : context.getApplicationInfo().icon;
    }

    public void setIcon(Context context, Integer icon) {
        // Passing null stores 0, which getIcon then resolves to the app icon.
        Preferences.setInt(context, ICON, icon == null ? 0 : icon);
    }

    public int getLargeIcon(Context context) {
        // Returns 0 when unset; unlike getIcon there is no fallback.
        return Preferences.getInt(context, LARGE_ICON, 0);
    }

    public void setLargeIcon(Context context, Integer icon) {
        Preferences.setInt(context, LARGE_ICON, icon == null ? 0 : icon);
    }

    public String getNotificationChannelId(Context context) {
        // Without a stored id, the channel "mce_default" is used.
        return Preferences.getString(context, CHANNEL_ID, "mce_default");
    }

    public void setNotificationChannelId(Context context, String channelId) {
        Preferences.setString(context, CHANNEL_ID, channelId);
    }

    public boolean isSoundEnabled(Context context) {
        return Preferences.getBoolean(context, SOUND_ENABLED, true);
    }

    public void setSoundEnabled(Context context, boolean enabled) {
        Preferences.setBoolean(context, SOUND_ENABLED, enabled);
    }

    /** Intent flags for notification actions, or null when none are set. */
    public Integer getFlags(Context context) {
        int flags = Preferences.getInt(context, FLAGS, 0);
        // A stored 0 cannot be told apart from unset, so flags equal to 0 also give null.
        return flags == 0 ? null : flags;
    }

    public void setGroupByAttribution(Context context, boolean group) {
        Preferences.setBoolean(context, GROUP_BY_ATTRIBUTION, group);
    }

    public boolean isGroupByAttribution(Context context) {
        return Preferences.getBoolean(context, GROUP_BY_ATTRIBUTION, false);
    }

    public boolean isEnabled(Context context) {
        // Defaults to true, so the SDK shows notifications until false is stored under ENABLED.
        return Preferences.getBoolean(context, ENABLED, true);
    }
}
