/*
 * Alert action for certification messages. It prevents display when its payload is present and
 * "hidden" is not false, and it logs the payload whenever processing is reported.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

import unnamed.JsonObject;

/**
 * "certify" alert action: a certification message is a delivery test; it is logged and never
 * shown as a notification.
 */
public class CertificationAlertAction implements MceNotificationPayload.AlertAction {
    public static final String TAG = "CertificationAlertAction";

    @Override
    public boolean shouldPreventProcessing(Context context, NotificationDetails details, JsonObject actionPayload,
                                           MceNotificationPayload.AlertSource alertSource) {
        // A missing payload never prevents display. A payload without "hidden" does prevent it,
        // since the default is true.
        return actionPayload != null && actionPayload.optBoolean("hidden", true);
    }

    @Override
    public void onAlertProcessing(Context context, NotificationDetails details, JsonObject actionPayload,
                                  boolean isProcessingPrevented, MceNotificationPayload.AlertSource alertSource) {
        // Called whether or not display was prevented.
        Logger.d(TAG, "Certification message received: " + actionPayload);
    }
}
