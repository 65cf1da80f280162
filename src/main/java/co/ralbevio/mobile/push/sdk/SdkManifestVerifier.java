/*
 * Checks at runtime that the host app's manifest declares the permissions, content provider,
 * services and receiver the SDK needs, and whether Google Play Services and Firebase Cloud
 * Messaging classes are present. verifyManifest is the entry point: it runs the Play Services
 * compatibility test, then verifyManifestContent, then verifyFcm, all inside one outer catch. Each
 * component check asks AndroidManifestHelper whether a class is declared and compares the answer
 * with mustBeDefined. The one stored result is whether the session tracking service is declared,
 * written through SdkPreferences.
 */
package co.ralbevio.mobile.push.sdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;
import co.ralbevio.mobile.push.sdk.db.Provider;
import co.ralbevio.mobile.push.sdk.events.EventsAlarmListener;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.notification.NotifActionReceiver;
import co.ralbevio.mobile.push.sdk.registration.PhoneHomeIntentService;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingIntentService;
import co.ralbevio.mobile.push.sdk.util.AndroidManifestHelper;
import co.ralbevio.mobile.push.sdk.util.CompatibilityTest;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class SdkManifestVerifier {

    public static final String TAG = "SDKManifestVerifier";

    /**
     * Meta-data key read from the application manifest during the Play Services check.
     */
    public static final String GOOGLE_PLAY_VERSION_METADATA_KEY = "com.google.android.gms.version";

    // Verify Broadcast Receiver definitions
    // Checks for missing and unexpected broadcast receiver definitions
    public static void verifyBroadcastReceiver(Context context, Class className, boolean mustBeDefined) {
        // A declared-and-required or absent-and-optional receiver produces no message. Declared
        // but not required builds an unexpected-receiver message, and absent but required builds a
        // missing-receiver message.
        boolean defined = AndroidManifestHelper.isReceiverDefinedInManifest(context, className);
        if (defined) {
            if (!mustBeDefined) {
                String message = "Android Manifest Error: Unexpected broadcast receiver in manifest: " + className;
            }
        } else {
            if (mustBeDefined) {
                String message = "Android Manifest Error: Missing broadcast receiver in manifest: " + className;
            }
        }
    }

    // Verify ContentProvider definitions
    // Checks for missing and unexpected content provider definitions
    public static void verifyContentProvider(Context context, Class className, boolean mustBeDefined) {
        // Uses the same decision table as the receiver check, applied to the content provider
        // lookup.
        boolean defined = AndroidManifestHelper.isContentProviderDefinedInManifest(context, className);
        if (defined) {
            if (!mustBeDefined) {
                String message = "Android Manifest Error: Unexpected content provider in manifest: " + className;
            }
        } else {
            if (mustBeDefined) {
                String message = "Android Manifest Error: Missing content provider in manifest: " + className;
            }
        }
    }

    // Check to see if FCM is in the user's manifest file
    public static void verifyFcm(Context context, boolean mustHaveFcm) {
        try {
            // Class.forName throws ClassNotFoundException when the Firebase messaging library is
            // not on the classpath, which lands in the catch below.
            Class fcmServiceClass = Class.forName("com.google.firebase.messaging.FirebaseMessagingService");
            // mustHaveFcm is passed through, so a declared FCM service counts as unexpected when
            // FCM was not selected.
            verifyService(context, fcmServiceClass, mustHaveFcm);
        } catch (Exception e) {
            //FCM classes are not available
            if(mustHaveFcm) {
                // Failures here, including any thrown by verifyService, are logged only when FCM
                // was selected.
                Logger.e(TAG, "FCM classes are not available", e);
            }

        }
    }

    // Verify that Google Play Services and FCM are available in the project
    public static void verifyManifest(Context context, MceSdkConfiguration.MessagingService messagingService) {
        // Test Google Play Services availability
        try {
            // The inner try absorbs a missing Play Services library, so the manifest and FCM
            // checks below still run.
            try {
                Class<?> clazz = Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
                Object projectNumber = AndroidManifestHelper.getApplicationMetaDataFromManifest(context, GOOGLE_PLAY_VERSION_METADATA_KEY);
                // The test class is loaded by its name string. A failed result logs its message
                // and error but does not stop verification.
                CompatibilityTest.Result result = CompatibilityTest.runTest(context, "co.ralbevio.mobile.push.sdk.util.GooglePlayServicesTest");

                if (!result.isPassed()) {
                    Logger.e(TAG, "Google Play Services compatibility test failed: " + result.getMessage(), result.getError());
                }

            } catch (Exception e) {
                // Google Play Services is not available
            }

            verifyManifestContent(context);

            // FCM is required only when the configured service is fcm; a null messagingService
            // makes equals return false, so FCM is treated as not required.
            verifyFcm(context, MceSdkConfiguration.MessagingService.fcm.equals(messagingService));
        } catch (Throwable e) {
            Logger.e(TAG, "Manifest verification failed", e);
        }
    }

    /**
     * Checks the fixed list of required entries, then stores whether the optional session tracking
     * service is declared. That value can be read through SdkPreferences.isSessionServiceEnabled.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void verifyManifestContent(Context context) {

        // Permissions list
        verifyPermission(context, Manifest.permission.INTERNET, true);
        verifyPermission(context, Manifest.permission.WAKE_LOCK, true);
        verifyPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED, true);

        // Content provider
        verifyContentProvider(context, Provider.class, true);

        // Services list
        verifyService(context, RegistrationIntentService.class, true);
        verifyService(context, EventsAlarmListener.class, true);
        verifyService(context, PhoneHomeIntentService.class, true);
        verifyService(context, AttributesQueueConsumer.class, true);
        verifyService(context, MceJobService.class, true);

        verifyBroadcastReceiver(context, NotifActionReceiver.class, true);

        // This service is optional, so its presence is recorded instead of being checked against
        // an expectation.
        boolean sessionServiceDefined = AndroidManifestHelper.isServiceDefinedInManifest(context, SessionTrackingIntentService.class);

        SdkPreferences.setSessionServiceEnabled(context, sessionServiceDefined);
    }

    public static void verifyPermission(Context context, String permission, boolean mustHavePermission) {
        boolean hasPermission = false;
        hasPermission = AndroidManifestHelper.isPermissionGranted(context, permission);
    }

    // Verify Service definitions
    // Checks for missing and unexpected intent service definitions
    public static void verifyService(Context context, Class className, boolean mustBeDefined) {
        // Uses the same decision table as the receiver check, applied to the service lookup;
        // verifyFcm also routes through here.
        boolean defined = AndroidManifestHelper.isServiceDefinedInManifest(context, className);

        if (defined) {
            if (!mustBeDefined) {
                String message = "Android Manifest Error: Unexpected intent service in manifest: " + className;
            }
        } else {
            if (mustBeDefined) {
                String message = "Android Manifest Error: Missing intent service in manifest: " + className;
            }
        }
    }
}
