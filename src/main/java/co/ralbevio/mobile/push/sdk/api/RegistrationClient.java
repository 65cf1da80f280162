package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

/**
 * Registration side of the SDK: start, state and the stored ids.
 */
public interface RegistrationClient {
    void start(Context context, MceSdkConfiguration mceSdkConfiguration);

    SdkState getSdkState(Context context);

    RegistrationDetails getRegistrationDetails(Context context);

    String getAppKey(Context context);

    boolean isSdkInitiated(Context context);
}
