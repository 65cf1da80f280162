/*
 * Reports delivery of each push message. shouldPreventProcessing always returns false, so this
 * action never stops a notification. onAlertProcessing queues a "simpleNotification" event through
 * the SDK's queued events client, carrying the attribution and mailing id from the message's mce
 * payload.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

import java.util.Date;

import unnamed.JsonObject;

/**
 * "report" alert action: reports to the push server that the notification was received (or that
 * its display was prevented), with the message's attribution and mailing id.
 */
public class ReportAlertAction implements MceNotificationPayload.AlertAction {
    public static final String EVENT_TYPE = "simpleNotification";

    @Override
    public boolean shouldPreventProcessing(Context context, NotificationDetails details, JsonObject actionPayload,
                                           MceNotificationPayload.AlertSource alertSource) {
        return false;
    }

    @Override
    public void onAlertProcessing(Context context, NotificationDetails details, JsonObject actionPayload,
                                  boolean isProcessingPrevented, MceNotificationPayload.AlertSource alertSource) {
        MceNotificationPayload payload = details.getMceNotificationPayload();
        // The isProcessingPrevented flag picks the event name, so a notification kept from display
        // is still reported, as "received-not-shown".
        String name = isProcessingPrevented ? "received-not-shown" : "received";
        // Stamped with the current time; attribution and mailing id are null when the mce payload
        // lacks them.
        MceSdk.getQueuedEventsClient().sendEvent(context, new Event(EVENT_TYPE, name, new Date(), null,
                payload.getAttribution(), payload.getMailingId()));
    }
}
