package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification side of the SDK: the stored notification settings and whether notifications may
 * be shown.
 */
public class NotificationsClient {
    private final NotificationsPreference notificationsPreference = new NotificationsPreference();

    public NotificationsPreference getNotificationsPreference() {
        return notificationsPreference;
    }

    /** The user allows this app's notifications in the system settings. */
    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The SDK shows notifications itself (not only hands them to the app). */
    public boolean isDefaultNotificationsEnabled(Context context) {
        return notificationsPreference.isEnabled(context);
    }
}
