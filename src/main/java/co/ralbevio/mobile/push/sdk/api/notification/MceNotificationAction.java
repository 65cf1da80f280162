package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import unnamed.JsonObject;

/**
 * An interface for an action associated with a push notification.  Implementing this class
 * is required to override the default behavior for the four default action types: dial, url, custom,
 * and openApp.
 *
 * Note that in addition to implementing this interface to define default action behavior, a
 * custom action must be registered with the sdk in order to receive events: {{link {@link MceSdk#getNotificationsClient()}.{{#registerNotificationAction(String, MceNotificationAction)}}.
 */
public interface MceNotificationAction {
    /**
     * A callback happening prior to setting up a processor.  Required to allow for custom background
     * behavior as part of a notification event.
     *
     * @param aContext - application context.
     * @param customActionAttributes - Custom attributes.
     */
    void init(Context aContext, JsonObject customActionAttributes);

    /**
     * A callback for updating an existing processor.
     *
     * @param aContext - application context.
     * @param customActionAttributes - Custom attributes.
     */
    void update(Context aContext, JsonObject customActionAttributes);

    /**
     * A callback for when the the action is taken. Useful for recording customer behavior.
     *
     * @param aContext - application context
     * @param aActionType - a string used to identify the action to process
     * @param aActionName - a user-defined title for an action.
     * @param aAttribution - attribution identifier.
     * @param aMailingId - mailing identifier.
     * @param aPayload - if this action was encoded as a custom action in a push notification, the
     *                optional payload from the push notification payload; empty map for sync actions.
     * @param aIsFromPushNotification true when this is a push notification, otherwise it's a sync notification
     */
    void handleAction(Context aContext, String aActionType, String aActionName, String aAttribution, String aMailingId, Map<String, String> aPayload, boolean aIsFromPushNotification);

    /**
     * Method to give the client the ability to block the Impression event from being sent by the SDK
     *
     * @param aContext - application context.
     *
     * @return true if the Impression event should be sent; false otherwise.
     */
    boolean shouldSendDefaultEvent(Context aContext);

    /**
     * Method to allow the client to take action just before the notification is displayed and
     * before the impression event is sent; allowing the client to prevent the notification from
     * being displayed.
     *
     * @param aContext The Context
     * @param notificationDetails The details used to create the notification.  They are normalized
     *                            such that the following fields are set:
     *                            <ul>
     *                                <li>ticker</li>
     *                                <li>title</li>
     *                                <li>text</li>
     *                                <li>large text</li>
     *                                <li>actions (non-default)</li>
     *                            </ul>
     *                            Fields that are not normalized may still contain the legacy field
     *                            values.  However, this is not guaranteed, so using the normalized
     *                            fields is recommended.
     * @param extras The Intent extras
     *
     *
     * @return true to display the notification; false otherwise.
     */
    boolean shouldDisplayNotification(Context aContext, NotificationDetails notificationDetails, Bundle extras);
}
