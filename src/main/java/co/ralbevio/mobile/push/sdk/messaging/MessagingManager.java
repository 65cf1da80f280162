/*
 * Keeps a process-wide choice of push messaging backend and routes token and message events
 * between that backend, stored preferences and the registration client. A static initializer maps
 * the fcm configuration value to an Fcm instance and starts the choice at a placeholder that
 * refuses registration. initialiseComponents stores the app key and SDK version, then selects and
 * initializes the backend named in the configuration. reportToken stores a changed token under
 * MESSAGING_SYNC, broadcasts feedback and queues a registration update once a channel exists.
 * handleReceivedMassages checks location tasks and notification settings before broadcasting the
 * payload and handing it to the alert processor.
 */
package co.ralbevio.mobile.push.sdk.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingService;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.location.LocationManager;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.messaging.fcm.Fcm;
import co.ralbevio.mobile.push.sdk.notification.AlertProcessor;
import co.ralbevio.mobile.push.sdk.notification.NotificationsUtility;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.JsonArray;
import unnamed.WrappedException2;

public class MessagingManager implements SdkTags {

    public static final String TAG = "MessagingManager";

    /**
     * Lock held by reportToken so that reading, comparing and writing the stored token happen as
     * one step; without it two concurrent reports could both see the old token and both store and
     * broadcast.
     */
    public static final Object MESSAGING_SYNC = new Object();
    /**
     * Lookup from configured service name to implementation, filled with fcm in the static block
     * and with custom by registerCustomMessagingService; a name with no entry makes
     * setMessagingServiceImpl fall back to UnknownMessagingService.
     */
    public static final Map<MceSdkConfiguration.MessagingService, MessagingService> NAME_TO_MESSAGING_SERVICE = new HashMap<>();
    /**
     * Current backend, read without a null check by getServiceName and register and replaced only
     * by setMessagingServiceImpl.
     */
    public static MessagingService messagingService;

    /**
     * Converts between JsonArray and string lists or arrays, keeping element order and passing a
     * null input through as null.
     */
    public static class StringJson {
        public static List<String> fromJSONArray(JsonArray value) throws WrappedException2 {
            if (value == null) {
                return null;
            }
            List<String> result = new ArrayList<String>(value.length());
            for (int i = 0; i < value.length(); i++) {
                String v = value.getString(i);
                result.add(v);
            }
            return result;
        }

        /**
         * The List and array overloads build the same JsonArray, one put per element in iteration
         * order.
         */
        public static JsonArray toJSONArray(List<String> value) throws WrappedException2 {
            if (value == null) {
                return null;
            }
            JsonArray array = new JsonArray();
            for (String v : value) {
                array.put(v);
            }
            return array;
        }

        public static JsonArray toJSONArray(String[] value) throws WrappedException2 {
            if (value == null) {
                return null;
            }
            JsonArray array = new JsonArray();
            for (String v : value) {
                array.put(v);
            }
            return array;
        }
    }


    static {

        // default supported
        NAME_TO_MESSAGING_SERVICE.put(MceSdkConfiguration.MessagingService.fcm, new Fcm());
        // Until initialiseComponents selects a real backend, register returns false and
        // getServiceName returns null instead of failing.
        messagingService = new SdkNotInitialized();
    }

    /**
     * True only when a real backend is selected, so the placeholder and the unknown fallback both
     * give false; the null branch, reached only if a null implementation was selected, falls back
     * to whether the configuration names any service.
     */
    public static boolean isEnabledInMCEProperties(Context appContext, MceSdkConfiguration config) {
        if(messagingService == null) {
            return config.getMessagingService() != null;
        } else {
            return !(messagingService instanceof SdkNotInitialized || messagingService instanceof UnknownMessagingService);
        }
    }

    public static MessagingService getMessagingServiceImpl(Context context) {
        return messagingService;
    }

    /**
     * A name with no registered implementation, such as custom before
     * registerCustomMessagingService has run, selects UnknownMessagingService, which logs an error
     * on every call.
     */
    public static void setMessagingServiceImpl(Context context, MceSdkConfiguration.MessagingService messagingServiceName) {
        if (NAME_TO_MESSAGING_SERVICE.containsKey(messagingServiceName)) {
            messagingService = NAME_TO_MESSAGING_SERVICE.get(messagingServiceName);
        } else {
            messagingService = new UnknownMessagingService();
        }
    }


    /**
     * Has to run before initialiseComponents with a configuration naming custom, otherwise the
     * lookup misses; a later call replaces the map entry but not an implementation already
     * selected.
     */
    public static void registerCustomMessagingService(MessagingService customMessagingServiceImpl) {
        NAME_TO_MESSAGING_SERVICE.put(MceSdkConfiguration.MessagingService.custom, customMessagingServiceImpl);
    }

    /**
     * Three outcomes: null when no channel id is stored, an empty string when the messaging
     * service is flagged disabled in preferences, otherwise the registration id stored by the
     * registration client.
     */
    public static String getRegistrationId(Context context) {
        String channelId = RegistrationClientImpl.getChannelId(context);
        if (channelId== null) {
            return null;
        } else {
            boolean feEnabled = MessagingPreferences.isMessagingServiceEnabled(context);
            if(feEnabled) {
                return ((RegistrationClientImpl)MceSdk.getRegistrationClient()).getStoredRegistrationId(context);
            } else {
                return "";
            }
        }
    }

    /**
     * The app key is checked first, so a missing key throws IllegalArgumentException before any
     * SDK version, app key or backend is recorded.
     */
    public static void initialiseComponents(Context context, MceSdkConfiguration config) {
        RegistrationClientImpl registrationClientImpl = (RegistrationClientImpl) MceSdk.getRegistrationClient();

        String appKey = config.getAppKey();

        if (appKey == null) {
            Logger.e(TAG, "FCM app key is not available", "MsgSvc");
            throw new IllegalArgumentException("Init Process: Couldn't determine FCM AppKey. Verify that you have a correct MceConfig.json");
        }
        registrationClientImpl.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
        registrationClientImpl.setAppKey(context, appKey);
        Logger.d(TAG, "Initialized FCM properties", "MsgSvc");

        //get messaging service
        setMessagingServiceImpl(context, config.getMessagingService());
        // Guards against a null implementation put through registerCustomMessagingService.
        if(messagingService != null) {
            messagingService.initialize(context, config);
        }
    }

    public static String getServiceName(Context context) {
        return messagingService.getServiceName();
    }

    public static boolean register(Context context) {
        return messagingService.register(context);
    }

    /**
     * An empty stored id counts as having no token.
     */
    public static boolean hasRegistrationToken(Context context) {
        return MessagingPreferences.getRegistrationId(context).length() > 0;
    }
    /**
     * Returns true when the tokens differ, with nulls handled: (null, null) gives false, (null,
     * "a") and ("a", null) give true, ("a", "a") gives false.
     */
    public static boolean compareTokens(String newToken, String currentToken) {
        if (newToken == null) {
            return currentToken != null;
        }
        return !newToken.equals(currentToken);
    }

    public static String getAppKey(Context context, MceSdkConfiguration config) {
        return config.getAppKey();
    }

    public static void reportToken(Context context, String token) {
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
        // Tokens reported while the state is null, UNREGISTERED or STOPPED are dropped and not
        // stored.
        if (sdkState == null || SdkState.UNREGISTERED.equals(sdkState) || SdkState.STOPPED.equals(sdkState)) {
            Logger.d(TAG, "Sdk state is " + sdkState + ". Aborting report token");
            return;
        }

        synchronized (MESSAGING_SYNC) {
            String currentToken = MessagingPreferences.getRegistrationId(context);
            Logger.d(TAG, "Token reported: " + token + ". Current token is " + currentToken, "MsgSvc");

            // Only a changed token is acted on, so reporting the same token twice stores and
            // broadcasts it once.
            if (compareTokens(token, currentToken)) {
                MessagingPreferences.setRegistrationId(context, token);
                // The enabled flag follows the newly stored token, so reporting "" stores it and
                // turns the messaging service off.
                MessagingPreferences.setMessagingServiceEnabled(context, hasRegistrationToken(context));
                Logger.d(TAG, "Broadcasting messaging service token: " + token, "MsgSvc", "BrdCst", "SdReg");
                broadcastFeedback(context, Constants.Feedback.BroadcastAction.DELIVERY_CHANNEL_REGISTERED, null, null);

                // The new token has already been stored and broadcast at this point; only the
                // registration update is skipped while an old app key is present.
                String oldAppKey = RegistrationClientImpl.getOldAppKey(context);
                if (oldAppKey != null) {
                    Logger.d(TAG, "Switching appkeys, ignoring messaging service registration update.", "MsgSvc");
                    return;
                }
                // Before a channel id exists nothing is queued from here.
                if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() != null) {
                    Logger.d(TAG, "Token update detected after registration - updating registration", "MsgSvc", "SdReg");
                    // already registered, simply update token
                    RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE);
                }
            }
        }
    }

    /**
     * Placeholder selected at class load; its private constructor leaves this class as the only
     * place that creates it.
     */
    public static class SdkNotInitialized implements MessagingService {
        private SdkNotInitialized() {
        }

        @Override
        public void initialize(Context context, MceSdkConfiguration config) {
            //don't need
        }

        @Override
        public boolean register(Context context) {
            return false;
        }

        @Override
        public String getServiceName() {
            return null;
        }
    }

    /**
     * Fallback for an unmapped service name; each call logs an error and reports failure or no
     * name.
     */
    public static class UnknownMessagingService implements MessagingService {
        private UnknownMessagingService() {
        }

        @Override
        public void initialize(Context context, MceSdkConfiguration config) {
            Logger.e(TAG, "No messaging service found", "MsgSvc");
        }

        @Override
        public boolean register(Context context) {
            Logger.e(TAG, "No messaging service found", "MsgSvc");
            return false;
        }

        @Override
        public String getServiceName() {
            Logger.e(TAG, "No messaging service found", "MsgSvc");
            return null;
        }
    }

    public static void handleReceivedMassages(Context context, Intent intent) {
        // Location tasks and the OS notification status are checked for every message, before and
        // regardless of the notification settings below.
        if (LocationPreferences.isEnableLocations(context)) {
            LocationManager.verifyLocationTasks(context, true);
        }

        NotificationsUtility.checkOsNotificationsStatus(context);

        Logger.i(TAG, "Message received from messaging service servers", "MsgSvc");
        if (MceSdk.getNotificationsClient().isNotificationEnabled(context)) {
            Logger.i(TAG, "Message from messaging service servers is processed", "MsgSvc");
            Bundle extras = intent.getExtras();

            // MESSAGE_RECEIVED is broadcast before the default-notification check, so listeners
            // get the payload even when the SDK shows nothing itself.
            broadcastFeedback(context, Constants.Feedback.BroadcastAction.MESSAGE_RECEIVED, extras, null);

            if (MceSdk.getNotificationsClient().isDefaultNotificationsEnabled(context)) {
                Logger.d(TAG, "Showing notification", "MsgSvc");
                // A payload the alert processor cannot parse is reported as
                // ILLEGAL_MESSAGE_RECEIVED, carrying the original intent through the string
                // overload.
                try {
                    AlertProcessor.processAlert(context, extras);
                } catch (WrappedException2 ex) {
                    Logger.e(TAG, "Failed to parse notification payload.", ex, "MsgSvc");
                    MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.ILLEGAL_MESSAGE_RECEIVED.toString(), intent);
                }
            } else {
                Logger.d(TAG, "Message received from messaging service servers. Default notification is disabled", "MsgSvc");
            }
        } else {
            Logger.i(TAG, "Message received from messaging service servers. Notifications are disabled.", "MsgSvc");
        }

    }

    //used internally in the SDK
    public static void broadcastFeedback(Context context, String action, Intent originalIntent) {
        // Copies the original intent's action, package and extras into the feedback broadcast, so
        // the receiver sees what was rejected.
        Intent intent = new Intent();
        // Restricting the package limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        intent.setAction("co.ralbevio.mobile.push.sdk.NOTIFIER");
        intent.putExtra("FEEDBACK_KEY", action);
        intent.putExtra("co.ralbevio.mobile.push.sdk.INTENT_ACTION", originalIntent.getAction());
        intent.putExtra("co.ralbevio.mobile.push.sdk.INTENT_PACKAGE", originalIntent.getPackage());
        intent.putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", originalIntent.getExtras());
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts feedback within the app, with optional extras and error id.
     */
    public static void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction action, Bundle extras, String errorId) {
        // Extras are added only when non-null, while the error id extra is always put, even as
        // null.
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("co.ralbevio.mobile.push.sdk.NOTIFIER");
        intent.putExtra("FEEDBACK_KEY", action.toString());
        if(extras != null) {
            intent.putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", extras);
        }
        intent.putExtra("co.ralbevio.mobile.push.sdk.ERROR_ID_EXTRA", errorId);
        context.sendBroadcast(intent);
    }

    /**
     * @param mceSdkConfiguration mceSdkConfiguration
     * @param context context
     * @return always false
     */
    @Deprecated
    public static boolean handleUpdatedConfig(MceSdkConfiguration mceSdkConfiguration, Context context) {
        return false;
    }
}
