/*
 * Firebase entry point for incoming messages and token refreshes. Each message first forces SDK
 * initialization by reflection and makes sure the Fcm backend is selected, then its data is copied
 * into a Bundle and forwarded to MessagingManager when it carries an "alert" key. A refreshed
 * token is passed to MessagingApi.reportToken only when a channel exists and the token differs
 * from the one in the registration details. Errors in both callbacks are logged and swallowed so
 * they do not propagate to Firebase.
 */
package co.ralbevio.mobile.push.sdk.messaging.fcm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingApi;
import co.ralbevio.mobile.push.sdk.api.MessagingService;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Method;
import java.util.Map;

import unnamed.CommonHelpers;

public class FcmMessagingService extends FirebaseMessagingService implements SdkTags {
    public static final String TAG = "Fcm";

    /**
     * Calls MceApplication's private static initVerification with a null receiver; any failure,
     * including a missing method, is only logged and message handling continues.
     */
    private void initSdk(Application application) {
        try {
            Method initVerification = MceApplication.class.getDeclaredMethod("initVerification", Application.class);
            initVerification.setAccessible(true);
            initVerification.invoke(null, application);
        } catch (Exception ex) {
            Logger.e(TAG, "Failed to init sdk", ex, "MsgSvc");
        }
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        initSdk(getApplication());

        MessagingService messagingSvc = MessagingManager.getMessagingServiceImpl(getApplicationContext());
        // A message can arrive in a process where initialiseComponents has not run, leaving the
        // placeholder selected, so Fcm is forced here.
        if (!(messagingSvc instanceof Fcm)) {
            MessagingManager.setMessagingServiceImpl(getApplicationContext(), MceSdkConfiguration.MessagingService.fcm);
        }
        try {
            super.onMessageReceived(remoteMessage);
            handleMessage(getApplicationContext(), remoteMessage);
        } catch (Throwable t) {
            Logger.e(TAG, "Failed handleMessage", t, "MsgSvc");
        }
    }

    @Override
    public void onNewToken(String token) {
        try {
            // Refreshes arriving before a channel id exists are ignored here.
            if (MceSdk.getRegistrationClient().getRegistrationDetails(getApplicationContext()).getChannelId() != null) {
                String oldToken = MceSdk.getRegistrationClient().getRegistrationDetails(getApplicationContext()).getPushToken();
                Logger.d(TAG, "Fcm onToken refresh: current token: " + oldToken + " new token: " + token, "MsgSvc");
                // Same rule as compareTokens: null against a non-null old token, or any differing
                // value, counts as a change.
                if ((token == null && oldToken != null) || (token != null && !token.equals(oldToken))) {
                    Logger.d(TAG, "Fcm onToken refresh: token update detected", "MsgSvc");

                    MessagingApi.reportToken(getApplicationContext(), token);
                }
            }
        } catch (Throwable t) {
            Logger.e(TAG, "Failed onTokenRefresh", t, "MsgSvc");
        }
    }

    /**
     * Messages are dropped until a channel id exists.
     */
    public static void handleMessage(Context context, RemoteMessage message) {
        String channelId = MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId();
        if (channelId == null) {
            //app is not registered yet. We won't process messages.
            return;
        }

        // The served RemoteMessage builds its notification from the payload itself.
        RemoteMessage.Notification notification = message.getNotification();

        StringBuilder msg = CommonHelpers.newBuilderWithString("Message received: ").append(message.getFrom()).append(", ");
        // getMessageId falls back to message_id when google.message_id is absent. The id is used
        // only for logging.
        String msgId = message.getMessageId();
        msg.append(msgId).append(" , ").append(message.getMessageType()).append(" , ").append(notification != null ? notification.getBody() : "NULL");
        Logger.d(TAG, msg.toString());

        Map<String, String> data = message.getData();
        // Every data entry is copied as a string extra, but only messages with an "alert" key are
        // forwarded; the rest are just logged.
        if (message.getData() != null) {
            Logger.d(TAG, CommonHelpers.newBuilderWithString("data size: ").append(data.size()).toString(), "MsgSvc");

            Bundle extras = new Bundle();
            for (String key : data.keySet()) {
                extras.putString(key, data.get(key));
                Logger.d(TAG, "Message data key " + key + " = " + data.get(key), "MsgSvc" );
            }
            if (data.containsKey("alert")) {
                Intent intent = new Intent();
                intent.putExtras(extras);

                Logger.d(TAG, "Forwarding message to sdk", "MsgSvc");

                MessagingManager.handleReceivedMassages(context, intent);
            }
        }
    }

    /**
     * Applies the same "alert" test that handleMessage uses to decide forwarding.
     */
    public static boolean isMceMessage(RemoteMessage remoteMessage) {
        return remoteMessage.getData() != null && remoteMessage.getData().containsKey("alert");
    }
}
