/*
 * Drives SDK startup and answers registration queries from stored preferences. start hands its
 * work to the lifecycle executor, which applies log and session settings and verifies the
 * manifest. It then either initialises a first-time SDK and queues a full registration, or
 * compares the stored app key, delivery channel and messaging flag with the new configuration and
 * queues at most one registration job, and ends with a device attribute check. The static helpers
 * and getters read and write RegistrationPreferences and MessagingPreferences directly, so they
 * share state with PhoneHomeManager, which uses the same preferences.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;

import co.ralbevio.mobile.push.sdk.SdkManifestVerifier;
import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.RegistrationClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingPreferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.WrappedException2;

@SuppressWarnings("Convert2Lambda")
public class RegistrationClientImpl implements RegistrationClient {

    public static final String TAG = "RegistrationClient";

    /**
     * Runs the body of start; start returns before that work is done, so its return does not mean
     * a registration job has been queued.
     */
    public Executor lifecycleEventsExecutor;

    public RegistrationClientImpl(Executor lifecycleEventsExecutor) {
        this.lifecycleEventsExecutor = lifecycleEventsExecutor;
    }

    @Override
    public void start(final Context context, final MceSdkConfiguration mceSdkConfiguration) {
        Logger.d(TAG, "Started with configuration: " + mceSdkConfiguration);

        lifecycleEventsExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "SDK onStart");

                // Logging settings are applied first so the steps that follow log at the
                // configured level and to the configured file.
                initMCEProperties(context, mceSdkConfiguration);

                SdkManifestVerifier.verifyManifest(context, mceSdkConfiguration.getMessagingService());

                SdkState sdkState = RegistrationPreferences.getSdkState(context);
                // An UNREGISTERED state means a first start: components are set up before the
                // SDK_REGISTRATION job is queued. Every other state, null included, goes through
                // the update checks.
                if (SdkState.UNREGISTERED.equals(sdkState)) {
                    initSdk(mceSdkConfiguration, context);
                    RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION);
                    Logger.d(TAG, "Sdk registration initiated");
                } else {
                    checkIfSdkWasUpdated(mceSdkConfiguration, context);
                }

                // Only a warning; both branches above have already stored the messaging flag as
                // disabled in this case.
                if (!MessagingManager.isEnabledInMCEProperties(context, mceSdkConfiguration)) {
                    Logger.w(TAG, "Delivery channel " + MessagingManager.getServiceName(context) + " is not enabled in mce.properties");
                }

                Logger.d(TAG, "SDK onStart end");
            }
        });
    }

    /**
     * With no SdkState stored, the separate stopped flag decides; once a state exists, only
     * STOPPED counts, whatever that flag holds.
     */
    public static boolean isSdkStopped(Context context) {
        if (RegistrationPreferences.getSdkState(context) == null) {
            return RegistrationPreferences.isSdkStopped(context);
        }
        return SdkState.STOPPED.equals(RegistrationPreferences.getSdkState(context));
    }

    /**
     * The initiated flag is cleared whatever isSet is, so isSdkInitiated afterwards depends on
     * whether a channel id is stored.
     */
    public static void setSdkStopped(Context context, boolean isSet) {
        RegistrationPreferences.setSdkStopped(context, isSet);
        RegistrationPreferences.setSdkInitiated(context, false);
    }

    public static void setAutoReinitialize(Context context, boolean isAutoReinitialize) {
        RegistrationPreferences.setAutoReinitialize(context, isAutoReinitialize);
    }

    /**
     * Updating is inferred from a stored old app key, which updateAppKey writes only when a
     * channel id exists; SdkState is not consulted.
     */
    public static boolean isSdkUpdating(Context context) {
        return RegistrationPreferences.getOldAppKey(context) != null;
    }

    public static void setSdkState(Context context, SdkState state) {
        RegistrationPreferences.setSdkState(context, state);
    }

    public static void setGdpr(Context context, boolean isGdpr) {
        RegistrationPreferences.setGdpr(context, isGdpr);
    }

    public static void setInvalidateExistingUser(Context context, boolean isInvalidateExistingUser) {
        RegistrationPreferences.setInvalidateExistingUser(context, isInvalidateExistingUser);
    }

    public static boolean isGdpr(Context context) {
        return RegistrationPreferences.isGdpr(context);
    }

    public static boolean isInvalidateExistingUser(Context context) {
        return RegistrationPreferences.isInvalidateExistingUser(context);
    }

    @Override
    public String getAppKey(Context context){
        return RegistrationPreferences.getAppKey(context);
    }

    public static String getChannelId(Context context) {
        return RegistrationPreferences.getChannelId(context);
    }

    @Override
    public RegistrationDetails getRegistrationDetails(Context context) {
        // The token here comes from MessagingManager, while getStoredRegistrationId reads
        // MessagingPreferences directly.
        return new RegistrationDetailsImpl(RegistrationPreferences.getChannelId(context), RegistrationPreferences.getUserId(context), MessagingManager.getRegistrationId(context));
    }

    @Override
    public SdkState getSdkState(Context context) {
        return RegistrationPreferences.getSdkState(context);
    }

    @Override
    public boolean isSdkInitiated(Context context){
        // Falls back to the stored channel id and, when one exists, persists the initiated flag so
        // later calls return from the first check.
        if( RegistrationPreferences.isSdkInitiated(context)){
            return true;
        }else{
            // An existing channel id means the SDK was already registered
            if( getRegistrationDetails(context).getChannelId() != null){
               markSdkAsInitiated(context);
               return true;
            }
        }
        return false;
    }

    public static void markSdkAsInitiated(Context context ){
        RegistrationPreferences.setSdkInitiated(context, true);
    }

    public void setAppKey(Context context, String appKey){
        RegistrationPreferences.setAppKey(context, appKey);
    }

    public String getStoredRegistrationId( Context context ){
        return MessagingPreferences.getRegistrationId(context);
    }

    public static String getOldAppKey(Context context) {
        return RegistrationPreferences.getOldAppKey(context);
    }

    public static void setRegisteredVersion(Context context) {
        int version = getVersion(context);
        Logger.d(TAG, "Setting registered version to " + version);
        RegistrationPreferences.setRegisteredVersion(context, version);
    }

    public static int getRegisteredVersion(Context context) {
        int version = RegistrationPreferences.getRegisteredVersion(context);
        Logger.d(TAG, "regigistered version is " + version);
        return version;
    }

    private void initMCEProperties(Context context, MceSdkConfiguration config) {
        Logger.setLogLevel(config.getLogLevel());
        Logger.setLogToFile(config.isLogFile());
        SdkPreferences.setSessionTrackingEnabled(context, config.isSessionsEnabled());
        // The tracking interval and the session duration both receive the same session timeout in
        // milliseconds.
        SdkPreferences.setSessionTrackingInterval(context, config.getSessionTimeoutInMillis());
        SdkPreferences.setSessionDuration(context, config.getSessionTimeoutInMillis());
    }

    private void initSdk(MceSdkConfiguration config, Context context) {
        Logger.d(TAG, "Application is opened for the first time");
        // Clears the first-open flag, sets up messaging components and registration, then records
        // whether the configuration enables messaging.
        SdkPreferences.setAppOpenFirstTime(context, false);
        MessagingManager.initialiseComponents(context, config);
        RegistrationManager.init(context);
        MessagingPreferences.setMessagingServiceEnabled(context, MessagingManager.isEnabledInMCEProperties(context, config));
        Logger.d(TAG, "Sdk initiated");
    }

    /**
     * Branches are tried in order and at most one job is queued: a stored app key that differs
     * from the configured one, then a leftover old key, then a delivery channel change, then a
     * flip of the messaging flag. Example: stored "A", no old key, configured "B" gives
     * updateAppKey("A", "B"); no stored key, old key "A" and configured "B" reach the same call
     * through the second branch. Device attributes are checked in every case.
     */
    private void checkIfSdkWasUpdated(final MceSdkConfiguration config, final Context context) {
        Logger.d(TAG, "Application was opened before " + config);

        // Read before the overwrite below, so the last branch can still see whether the enabled
        // flag changed.
        boolean wasMessagingEnabled = MessagingPreferences.isMessagingServiceEnabled(context);
        boolean enableMessaging = MessagingManager.isEnabledInMCEProperties(context, config);
        MessagingPreferences.setMessagingServiceEnabled(context, enableMessaging);

        String oldAppKey = RegistrationPreferences.getAppKey(context);
        String usedAppKey = RegistrationPreferences.getOldAppKey(context);
        String newAppKey = MessagingManager.getAppKey(context, config);

        Logger.d(TAG, "Comparing app keys: old: " + oldAppKey + " new: " + newAppKey);
        if ((oldAppKey != null) && (!oldAppKey.equals(newAppKey))) {
            // Called for its side effects; even when the delivery channel changed, the app key
            // update is the job that gets queued.
            checkForDeliveryChannelUpdate(config, context);
            updateAppKey(oldAppKey, newAppKey, context);
        } else if ((usedAppKey != null) && (!usedAppKey.equals(newAppKey))) {
            Logger.d(TAG, "Old appkey detected: " + usedAppKey + " issuing appkey update...");
            checkForDeliveryChannelUpdate(config, context);
            updateAppKey(usedAppKey, newAppKey, context);
        } else if (checkForDeliveryChannelUpdate(config, context)) {
            RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE);
        } else if (wasMessagingEnabled != enableMessaging) {
            RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE);
        }

        updateDeviceAttributes(context);
    }

    private boolean checkForDeliveryChannelUpdate(final MceSdkConfiguration config, final Context context) {
        // Components are initialised for the new configuration before asking whether the delivery
        // channel changed; a change clears the stored registration id and is returned to the
        // caller.
        MessagingManager.initialiseComponents(context, config);
        boolean hasChanged = MessagingManager.handleUpdatedConfig(config, context);
        if (hasChanged) {
            Logger.d(TAG, "Delivery channel update detected. Setting registration id to null");
            MessagingPreferences.setRegistrationId(context, null);
        }

        return hasChanged;
    }

    private void updateAppKey(String oldAppKey, String appKey, Context context) {
        // UPDATING is set first, so automatic phone-home calls are skipped until the state
        // changes; the new key is stored before any job is queued.
        RegistrationPreferences.setSdkState(context, SdkState.UPDATING);
        RegistrationPreferences.setAppKey(context, appKey);
        RegistrationDetails details = getRegistrationDetails(context);
        String channelId = details.getChannelId();
        // With a channel id, the update job carries the previous key under "appKey", and the old
        // key is kept so isSdkUpdating reports true. Without one, a fresh SDK_REGISTRATION is
        // queued and no old key is stored.
        if (channelId != null) {
            Logger.d(TAG, "Updating appKey from " + oldAppKey + " to " + appKey);
            RegistrationPreferences.setOldAppKey(context, oldAppKey);
            HashMap<String, String> extras = new HashMap<>();
            extras.put("appKey", oldAppKey);
            RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE, extras);
        } else {
            Logger.d(TAG, "New appKey " + appKey + " with no current registration");
            RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION);
        }
    }

    private void updateDeviceAttributes(final Context context) {
        try {
            Logger.d(TAG, "Comparing device attributes...");
            List<Attribute> attributes = DeviceAttributes.getUpdatedAttributes(context);
            // The list is enqueued only when non-empty; both caught failures are logged and
            // startup continues.
            if (!attributes.isEmpty()) {
                AttributesQueueConsumer.addToQueue(context, attributes, true, true, null);
            }
        } catch (PackageManager.NameNotFoundException ex) {
            Logger.e(TAG, "Failed to retrieve device attributes", ex);
        } catch (WrappedException2 ex) {
            Logger.e(TAG, "Failed to update device attributes", ex);
        }
    }

    public String getRegisteredSdkVer(Context context) {
        return RegistrationPreferences.getRegisteredSdkVer(context);
    }

    public void setRegisteredSdkVer(Context context, String sdkVersion) {
        RegistrationPreferences.setRegisteredSdkVer(context, sdkVersion);
    }

    public int getApplicationVersionNumber(Context context) {
        return MessagingPreferences.getApplicationVersionNumber(context);
    }

    /**
     * Returns the package versionCode, or 0 when the package lookup fails; setRegisteredVersion
     * stores this value.
     */
    public static int getVersion(Context context) {
        int v = 0;
        try {
            v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return v;
    }
}
