/*
 * Holds the one shared instance that stores the app's resources, starts the crypto SDK with the
 * given configuration, and reports the outcome once through the callback.
 */
package com.qualevik.sdk.authenticator;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.qualevik.sdk.crypto.CryptoSdk;

/** Starts the authenticator layer: sets up the crypto SDK the authenticators keep their keys with. */
public final class AuthenticatorSdk {
    private static final AuthenticatorSdk INSTANCE = new AuthenticatorSdk();
    private Resources resources;

    public static AuthenticatorSdk getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Bundle configuration, Resources resources, InitializeCallback callback) {
        try {
            // The resources are stored before the crypto setup, so they stay set even when that
            // setup fails.
            this.resources = resources;
            CryptoSdk.getInstance().initialize(context, configuration);
        } catch (Throwable t) {
            callback.onAuthenticatorSdkInitFailure(t);
            return;
        }
        // The success callback runs outside the try, so an exception it throws is not reported as
        // an init failure.
        callback.onAuthenticatorSdkInitSuccess();
    }

    public Resources getResources() {
        return resources;
    }

    public interface InitializeCallback {
        void onAuthenticatorSdkInitSuccess();

        void onAuthenticatorSdkInitFailure(Throwable throwable);
    }
}
