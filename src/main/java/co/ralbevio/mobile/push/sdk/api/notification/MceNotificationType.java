/*
 * Declares what a notification style must provide: init receives metadata, and createNotification
 * builds the Android Notification from extras, details, icon, color and an action id.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

import unnamed.JsonObject;

/**
 * Interface for creation of a notification.
 */
public interface MceNotificationType {

    void init(Context context, JsonObject metadata);

    Notification createNotification(Context context, Bundle extras, NotificationDetails notificationDetails,
                                    int smallIconResourceId, int color, UUID actionId);
}
