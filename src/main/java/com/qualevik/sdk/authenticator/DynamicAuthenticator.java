package com.qualevik.sdk.authenticator;

import android.content.Context;
import android.os.Bundle;

/** An authenticator that is set up at run time with its configuration. */
public interface DynamicAuthenticator extends Authenticator {

    interface InitializeCallback {
        void onAuthenticatorInitSuccess();

        void onAuthenticatorInitFailure(Throwable throwable);
    }

    void initialize(Context context, Bundle configuration, CaptureFragmentFactory captureFragmentFactory, InitializeCallback callback);
}
