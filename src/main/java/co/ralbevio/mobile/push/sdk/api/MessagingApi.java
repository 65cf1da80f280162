package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;

/**
 * Entry point for messaging services (and apps with their own messaging service) to hand the
 * SDK a new push token.
 */
public class MessagingApi {

    public static void reportToken(Context context, String token) {
        MessagingManager.reportToken(context, token);
    }
}
