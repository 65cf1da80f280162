package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

/**
 * A push messaging service the SDK can use (FCM): set up, register for a token, and its name.
 */
public interface MessagingService {
    void initialize(Context context, MceSdkConfiguration config);

    boolean register(Context context);

    String getServiceName();
}
