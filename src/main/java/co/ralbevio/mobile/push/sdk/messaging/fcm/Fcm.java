/*
 * Adapts Firebase Cloud Messaging to the SDK's MessagingService interface: initialize delegates
 * setup to FcmSetup, register requests the current token asynchronously and passes it to
 * MessagingApi.reportToken, and getServiceName returns "FCM".
 */
package co.ralbevio.mobile.push.sdk.messaging.fcm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingApi;
import co.ralbevio.mobile.push.sdk.api.MessagingService;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.FcmSetup;

public class Fcm implements MessagingService {

    public static final String TAG = "Fcm";

    @Override
    public void initialize(Context context, MceSdkConfiguration config) {
        FcmSetup.initialize(context);
    }

    @Override
    public boolean register(final Context context) {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                MessagingApi.reportToken(context, token);
            }
        });
        // Returns true as soon as the request is started, before any token arrives; only a success
        // listener is attached, so a failed fetch reports nothing.
        return true;
    }

    @Override
    public String getServiceName() {
        return "FCM";
    }
}
