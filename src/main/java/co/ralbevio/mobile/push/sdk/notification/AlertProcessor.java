/*
 * Handles one incoming push alert in a fixed order: parse it, ask each alert action, show it
 * unless an action objected, then report the outcome to each action. A single true from any action
 * suppresses display. Every action is then told whether display was prevented, whether or not
 * showing succeeded.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;

import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Turns a received push message (extras "alert" and "mce", both JSON text) into notification
 * details, asks the alert actions named in "mce" whether to show it, shows it, and tells the
 * actions what happened.
 */
public class AlertProcessor {
    public static final String TAG = "AlertProcessor";

    public static boolean processAlert(Context context, Bundle extras) throws WrappedException2 {
        // Extras without a non-null "alert" string are rejected by the throw below, before any
        // parsing.
        String alertText = extras == null ? null : extras.getString("alert");
        if (alertText == null) {
            throw new WrappedException2("Push message has no alert");
        }
        JsonObject alert = new JsonObject(alertText);
        String mceText = extras.getString("mce");
        // A missing "mce" part becomes an empty object, so the details can still be built.
        JsonObject mce = mceText == null ? new JsonObject() : new JsonObject(mceText);
        NotificationDetails details = new NotificationDetailsImpl(alert, mce);

        List<MceNotificationPayload.AlertActionEntry> entries = details.getMceNotificationPayload().getAlertActionEntries();
        boolean prevented = false;
        for (MceNotificationPayload.AlertActionEntry entry : entries) {
            // The |= keeps asking every action after one has already prevented display, so each of
            // them sees the message.
            prevented |= entry.getAction().shouldPreventProcessing(context, details, entry.getActionPayload(),
                    MceNotificationPayload.AlertSource.provider);
        }
        boolean shown = false;
        if (!prevented) {
            try {
                shown = NotificationsUtility.showAlert(context, details, alert, mce);
            } catch (WrappedException2 e) {
                throw e;
            } catch (Exception e) {
                Logger.e(TAG, "Failed to show notification", e);
            }
        }
        for (MceNotificationPayload.AlertActionEntry entry : entries) {
            entry.getAction().onAlertProcessing(context, details, entry.getActionPayload(), prevented,
                    MceNotificationPayload.AlertSource.provider);
        }
        // True only when display was attempted and showAlert reported success.
        return shown;
    }
}
