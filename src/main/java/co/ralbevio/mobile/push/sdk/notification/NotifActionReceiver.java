/*
 * Handles a notification action fired as a broadcast, and through processAction also the same
 * extras arriving via NotificationProcessingActivity. It first cancels the posted notification if
 * the extras ask for it. It then copies the action's payload bundle into a string map and passes
 * type, name, attribution and mailing id to the action the registry returns for the type. Nothing
 * runs when the extras are null or no action is registered.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a notification action delivered as a broadcast: dismisses the notification when asked and
 * hands the action to the action registered for its type.
 */
public class NotifActionReceiver extends BroadcastReceiver {
    public static final String TAG = "NotifActionReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        processAction(context, intent.getExtras());
    }

    /** Shared with {@link NotificationProcessingActivity}. */
    public static void processAction(Context context, Bundle extras) {
        if (extras == null) {
            return;
        }
        // Cancelling comes before the registry lookup, so the notification is dismissed even when
        // no action is found; a missing "mce.notif.id" reads as 0.
        if (extras.getBoolean("mce.notif.cancel", false)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(extras.getInt("mce.notif.id"));
            }
        }
        String type = extras.getString(NotificationsUtility.ACTION_TYPE_EXTRA);
        String name = extras.getString(NotificationsUtility.ACTION_NAME_EXTRA);
        Map<String, String> payload = new HashMap<>();
        Bundle payloadExtras = extras.getBundle(NotificationsUtility.ACTION_PAYLOAD_EXTRA);
        if (payloadExtras != null) {
            for (String key : payloadExtras.keySet()) {
                // Bundle.getString yields null for a value that is not a String, so such keys
                // enter the map with a null value.
                payload.put(key, payloadExtras.getString(key));
            }
        }
        MceNotificationAction action = MceNotificationActionRegistry.getNotificationAction(context, type);
        if (action == null) {
            Logger.w(TAG, "No action registered for type " + type);
            return;
        }
        // fromNotification is always true on this path, whether the extras came from the broadcast
        // or from the activity.
        action.handleAction(context, type, name, extras.getString(NotificationsUtility.ATTRIBUTION_EXTRA),
                extras.getString(NotificationsUtility.MAILING_ID_EXTRA), payload, true);
    }
}
