package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.model.Authenticator;

/** Events of an authentication run by a selector, reported back to the operation. */
public interface AuthenticationListener {
    /** The selector stopped without a result (cancelled). */
    void onFinished();

    void onUafAuthenticationFailed(Error error);

    void onUafAuthenticationComplete(String responseJson);

    void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle exts);

    void onUserLockWarning();
}
