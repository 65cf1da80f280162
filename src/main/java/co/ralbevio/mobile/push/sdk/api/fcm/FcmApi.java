package co.ralbevio.mobile.push.sdk.api.fcm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.messaging.fcm.FcmMessagingService;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Entry point for apps with their own FirebaseMessagingService: tells the SDK's messages apart
 * and hands them to the SDK.
 */
public class FcmApi {

    /** True when the message carries the SDK's "alert" data key. */
    public static boolean isFcmMessage(RemoteMessage message) {
        return FcmMessagingService.isMceMessage(message);
    }

    public static void handleMceFcmMessage(Context context, RemoteMessage message) {
        FcmMessagingService.handleMessage(context, message);
    }
}
