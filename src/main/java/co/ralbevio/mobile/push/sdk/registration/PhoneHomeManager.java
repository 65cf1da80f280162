/*
 * Checks in with the server and brings local registration state into line with its reply.
 * phoneHome sends one GET to the phone-home URL and, on HTTP 200, updates the stored interval and
 * its repeating PhoneHomeTask and may adopt the server's device token. It then either restarts or
 * stops the SDK for certain server states, or reconciles the stored user and channel ids,
 * broadcasting and syncing messages when either id changes. onAppStartup starts a single
 * background phone home only when the stored interval is 0. restartSdk and stopSdk reach MceSdk
 * methods through reflection and only log any failure.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.message.MessageSync;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingPreferences;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

import unnamed.WrappedException2;
import unnamed.JsonObject;

public class PhoneHomeManager {

    public static final String TAG = "PhoneHomeManager";
    /**
     * JSON keys in the phone-home reply; the two id keys are read with getString, the interval key
     * with optLong and a default of 0.
     */
    public static final String USER_ID = "userId";
    public static final String CHANNEL_ID = "channelId";
    public static final String PHONE_FREQUENCY_IN_HOURS = "phoneHomeFrequencyHours";

    public static boolean phoneHome(final Context context) {
        return phoneHome(context, false);
    }

    /**
     * Returns true once a 200 reply has been handled, including when it ends in a restart or stop.
     * Returns false when the call is skipped, the reply is not 200, or one of the caught
     * exceptions is thrown.
     */
    public static boolean phoneHome(final Context context, boolean isManuallyInvoked) {
        Logger.i(TAG, "Attempt to phone home.");
        SdkState sdkState = RegistrationPreferences.getSdkState(context);
        // Automatic calls are skipped while an app key update is in progress; a manual call goes
        // ahead whatever the state.
        if (!isManuallyInvoked && SdkState.UPDATING.equals(sdkState)) {
            Logger.d(TAG, "SDK appkey is being updated. Aborting phone home");
            return false;
        }
        long frequency = SdkPreferences.getPhoneHomeInterval(context);
        try {
            HttpHelper.Response response = HttpHelper.get(RegistrationPreferences.URL.getPhoneHomeUrl(context));
            if (response.getHttpResponseCode() == HttpURLConnection.HTTP_OK) {
                JsonObject jsonResponse = new JsonObject(response.getResponseMessage());
                long newFrequency = jsonResponse.optLong(PHONE_FREQUENCY_IN_HOURS, 0L);
                String serverRegistrationState = jsonResponse.optString("registrationState", "");
                String serverDeviceToken = jsonResponse.optString("deviceToken", "");
                String userState = jsonResponse.optString("userState", "");
                String channelState = jsonResponse.optString("channelState", "");
                String sdkDeviceToken = MessagingPreferences.getRegistrationId(context);
                boolean wasSdkDeviceTokenRegistered = MessagingPreferences.isServerMessagingServiceRegistered(context);
                Logger.d(TAG, "Server registration state: " + serverRegistrationState);
                Logger.d(TAG, "Server device token: " + serverDeviceToken);
                Logger.d(TAG, "Server user state: " + userState);
                Logger.d(TAG, "Sdk device token: " + sdkDeviceToken);
                Logger.d(TAG, "SDK token was registered: " + wasSdkDeviceTokenRegistered);

                // Example: with 24 stored, a reply of 12 stores 12 and cancels then restarts the
                // repeating task. A reply of 0, or a reply without the key since optLong defaults
                // to 0, cancels the task and leaves it off; onAppStartup then phones home on each
                // start instead.
                if (newFrequency != frequency) {
                    SdkPreferences.setPhoneHomeInterval(context, newFrequency);
                    MceSdkTaskScheduler.cancel(context, PhoneHomeTask.getInstance());

                    if (newFrequency != 0) {
                        MceSdkTaskScheduler.startRepeatingTask(context, PhoneHomeTask.getInstance(), null, false);
                    }
                }

                // Only an empty SDK token is replaced by the server's; a non-empty one is never
                // overwritten here. The local sdkDeviceToken keeps its old value, so the
                // unregistered check below still treats the SDK as holding no token.
                if (sdkDeviceToken.length() == 0 && serverDeviceToken != null) {
                    Logger.d(TAG, "Updating device token from " + sdkDeviceToken + " to " + serverDeviceToken);
                    MessagingPreferences.setRegistrationId(context, serverDeviceToken);
                }

                // An unknown channel restarts the SDK and returns at once, skipping the id
                // reconciliation below.
                if ("unknown".equals(channelState)) {
                    Logger.d(TAG, "Channel state is unknown...");
                    restartSdk(context);
                    return true;
                }
                // A deleted user sets the GDPR flag, then restarts the SDK if auto reinitialize is
                // on, or otherwise stops it and records it as stopped; the stored ids are left
                // untouched.
                if ("deleted".equals(userState)) {
                    Logger.d(TAG, "User is deleted...");
                    RegistrationPreferences.setGdpr(context, true);
                    if (RegistrationPreferences.isAutoReinitialize(context)) {
                        restartSdk(context);
                    } else {
                        stopSdk(context);
                        RegistrationPreferences.setSdkStopped(context, true);
                    }
                    return true;
                } else if ("unregistered".equals(serverRegistrationState)) {
                    // With an unregistered server state and no SDK token, nothing restarts and
                    // execution falls through to the id checks.
                    if (sdkDeviceToken.length() > 0) {
                        Logger.d(TAG, "Device is unregistered on server and registered in SDK data. Restarting SDK...");
                        restartSdk(context);
                        return true;
                    }
                } else if (wasSdkDeviceTokenRegistered) {
                    MessagingPreferences.setServerRegistrationId(context, serverDeviceToken);
                    if (!sdkDeviceToken.equals(serverDeviceToken)) {
                        Logger.d(TAG, "Unmatched registration token. SDK: " + sdkDeviceToken + ", server: " + serverDeviceToken);
                        Logger.d(TAG, "Updating delivery channel registration...");
                        RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE);
                    }
                }

                boolean changeUserId = false;
                String requestUserId = jsonResponse.getString(USER_ID);
                Logger.d(TAG, "Found user id in response: " + requestUserId);
                String storedUserId = RegistrationPreferences.getUserId(context);
                // Each id is replaced only when it differs; a null stored id always counts as
                // different because equals is called on the reply's value.
                if (!requestUserId.equals(storedUserId)) {
                    Logger.d(TAG, "Replacing current user id: " + storedUserId);
                    RegistrationPreferences.setUserId(context, requestUserId);
                    changeUserId = true;
                }

                boolean changeChannelId = false;
                String requestChannelId = jsonResponse.getString(CHANNEL_ID);
                Logger.d(TAG, "Found channel id in response: " + requestChannelId);
                String storedChannelId = RegistrationPreferences.getChannelId(context);
                if (!requestChannelId.equals(storedChannelId)) {
                    Logger.d(TAG, "Replacing current channel id: " + storedChannelId);
                    RegistrationPreferences.setChannelId(context, requestChannelId);
                    changeChannelId = true;
                }

                // A change to one or both ids produces one broadcast and one sync; the override
                // preference is set before syncMessages runs.
                if (changeChannelId || changeUserId) {
                    MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED, null, null);
                    Preferences.setBoolean(context, "MCE_CAN_SYNC_OVERRIDE", true);
                    MessageSync.syncMessages(context, null);
                }
                return true;
            } else {
                Logger.e(TAG, "Error phoning home: " + response.toString());
                Logger.e(TAG, "HTTP CODE=" + response.getHttpResponseCode() +
                        " ,HTTP Response= " + response.getHttpResponseMessage());
                return false;
            }
        } catch (MalformedURLException ex) {
            Logger.e(TAG, "Error while phoning home. Malformed registration URL.", ex);
            return false;
        } catch (IOException ex) {
            Logger.e(TAG, "Error while phoning home", ex);
            return false;
        } catch (WrappedException2 ex) {
            Logger.e(TAG, "Error while phoning home", ex);
            return false;
        }
    }

    /**
     * Phones home once on a new thread when a channel id exists and the stored interval is 0, the
     * case in which phoneHome leaves no repeating task running. With a non-zero interval nothing
     * is done here.
     */
    public static void onAppStartup(Context context) {
        String channelId = MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId();
        Logger.d(TAG, "Phone home on startup - channel id: " + channelId);
        if (channelId != null) {
            long freq = SdkPreferences.getPhoneHomeInterval(context);
            Logger.d(TAG, "Phone home frequency on startup: " + freq);
            if (freq == 0) {
                new Thread() {
                    @Override
                    public void run() {
                        Logger.d(TAG, "Activating phone home on app startup");
                        // The two-argument overload passes false, so this call is skipped while
                        // the state is UPDATING; its result is discarded.
                        phoneHome(context);
                    }

                }.start();
            } else {
                Logger.d(TAG, "Phone home frequency: " + freq);
            }
        } else {
            Logger.d(TAG, "SDK not registered yet. No phone home");
        }
    }


    /**
     * Calls MceSdk's static restart(Context) by reflection; setAccessible lets it run even if the
     * method is not public. Any failure, including a missing method, is only logged.
     */
    public static void restartSdk(Context context) {
        try {
            Method restart = MceSdk.class.getDeclaredMethod("restart", Context.class);
            restart.setAccessible(true);
            restart.invoke(null, context);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to restart sdk", e);
        }
    }

    /**
     * Same reflective pattern for MceSdk.stopSdk(Context, boolean), always passing true; errors
     * are not rethrown, so callers cannot tell whether the stop happened.
     */
    public static void stopSdk(Context context) {
        try {
            Method restart = MceSdk.class.getDeclaredMethod("stopSdk", Context.class, boolean.class);
            restart.setAccessible(true);
            restart.invoke(null, context, true);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to stop sdk", e);
        }
    }
}
