package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import java.util.Date;
import java.util.List;

/**
 * <h2>Event broadcast handler</h2>
 * Receives the events broadcast by the SDK to your app.
 */
public interface EventBroadcastHandler {

    /**
     * Called when the messaging service has been registered.
     */
    void onMessagingServiceRegistered(Context context);

    /**
     * Called when a notification has been received.
     */
    void onMessage(Context context, NotificationDetails details, Bundle extra);

    /**
     * Called when a message action was performed.
     */
    void onNotificationAction(Context context, Date timestamp, String messageId, String id, String type);

    /**
     * Called when a session start is detected.
     */
    void onSessionStart(Context context, Date timestamp);

    /**
     * Called when a session end is detected.
     *
     * @param sessionDuration The duration the session lasted
     */
    void onSessionEnd(Context context, Date timestamp, long sessionDuration);

    /**
     * Called when a registration is successfully performed with the server
     */
    void onSdkRegistered(Context context);

    /**
     * Called on a messaging registration error
     */
    void onC2dmError(Context context, String error);

    /**
     * Called when an Intent is received, but the action was not recognized.
     */
    void onActionNotRegistered(Context context, String action);

    /**
     * Called when an Intent is received, but the action was not yet registered.
     */
    void onActionNotYetRegistered(Context context, String action);

    /**
     * Called when the inbox count is updated.
     */
    void onInboxCountUpdate(Context context);

    /**
     * Called when the registration has changed
     */
    void onSdkRegistrationChanged(Context context);

    /**
     * Called when events are sent to the server
     */
    void onEventsSend(Context context, List<Event> events);

    /**
     * Called when this device location is updated
     */
    void onLocationUpdate(Context context, Location location);

    /**
     * Called when the registration is updated
     */
    void onSdkRegistrationUpdated(Context context);

    /**
     * Called when a location event occurs
     */
    void onLocationEvent(Context context, MceLocation mceLocation, LocationType locationType, LocationEventType locationEventType);

    /**
     * Called when a broadcast not sent by the SDK is received
     */
    void onNonMceBroadcast(Context context, Intent intent);

    /**
     * Called if a received push notification could not be handled
     */
    void onIllegalNotification(Context context, Intent intent);

    /**
     * Called when an attributes operation is executed.
     */
    void onAttributesOperation(Context context, AttributesOperation operation);

    /**
     * Describes type of the location of a location event. See {@link #onLocationEvent(Context, co.ralbevio.mobile.push.sdk.location.MceLocation, LocationType, LocationEventType)} for details.
     */
    public static enum LocationType {
        /** Event from the geofence area */
        geofence,

        /** Event from the beacon area (iBeacon concept)*/
        ibeacon;
    };

    /**
     * Describes type of a location event. See {@link #onLocationEvent(Context, co.ralbevio.mobile.push.sdk.location.MceLocation, LocationType, LocationEventType)} for details.
     */
    public static enum LocationEventType {
        /** Entering the area */
        enter,

        /** Exiting the area */
        exit,

        /** Dwelling in the area */
        dwell;
    }
}
