package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;
import co.ralbevio.mobile.push.sdk.api.event.QueuedEventsClient;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsClient;
import co.ralbevio.mobile.push.sdk.apiinternal.MceSdkInternal;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Entry point of the push SDK: the clients for registration, attributes, events and
 * notifications, session start/end on app foreground/background, and stop/restart.
 */
public class MceSdk {
    public static final String TAG = "MceSdk";
    public static final String SDK_VERSION = "3.8.0";

    public static final String SESSION_START = "MCE_SESSION_START";
    public static final String SESSION_END = "MCE_SESSION_END";

    private static final RegistrationClient REGISTRATION_CLIENT = new RegistrationClientImpl(java.util.concurrent.Executors.newSingleThreadExecutor());
    private static final NotificationsClient NOTIFICATIONS_CLIENT = new NotificationsClient();
    private static final QueuedEventsClient QUEUED_EVENTS_CLIENT = new QueuedEventsClient();

    public static String getSdkVerNumber() {
        return SDK_VERSION;
    }

    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION_CLIENT;
    }

    public static NotificationsClient getNotificationsClient() {
        return NOTIFICATIONS_CLIENT;
    }

    public static QueuedEventsClient getQueuedEventsClient() {
        return QUEUED_EVENTS_CLIENT;
    }

    public static QueuedAttributesClient getQueuedAttributesClient() {
        return (QueuedAttributesClient) MceSdkInternal.getQueuedAttributesClient();
    }

    /** An attributes client whose callbacks run on the main thread (true) or a worker thread. */
    public static AttributesClient getAttributesClient(boolean callbacksOnMainThread) {
        return (AttributesClient) MceSdkInternal.getAttributesClient(callbacksOnMainThread);
    }

    /** The app came to the foreground: a session starts unless one is still open. */
    public static void handleOnResume(Context context) {
        long now = System.currentTimeMillis();
        if (Preferences.getLong(context, SESSION_START, 0L) <= Preferences.getLong(context, SESSION_END, 0L)) {
            Preferences.setLong(context, SESSION_START, now);
            Logger.d(TAG, "Session started");
        }
    }

    /** The app went to the background: the open session ends now. */
    public static void handleOnPause(Context context) {
        Preferences.setLong(context, SESSION_END, System.currentTimeMillis());
        Logger.d(TAG, "Session ended");
    }

    /** Closes the notification shade after a notification action. */
    @SuppressWarnings("deprecation")
    public static void closeSystemDialogs(Context context) {
        try {
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        } catch (SecurityException e) {
            Logger.w(TAG, "Cannot close system dialogs");
        }
    }

    /** Called reflectively by PhoneHomeManager when the server reports the app as gone. */
    static void stopSdk(Context context, boolean stopped) {
        RegistrationClientImpl.setSdkStopped(context, stopped);
        if (stopped) {
            RegistrationClientImpl.setSdkState(context, SdkState.STOPPED);
            MceApplication.sdkStopped();
        }
    }

    /** Called reflectively by PhoneHomeManager to start a stopped SDK again. */
    static void restart(Context context) {
        MceApplication.restart();
    }
}
