package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.AuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationExCallback;

/** The UAF authentication operation as the SDK offers it. */
public interface UafAuthenticationApi {
    void authenticate(String authenticationRequest, Bundle callerExtras,
                      IFidoSdk.AuthenticatorFilter authenticatorFilter, AuthenticationCallback callback);

    void authenticateUaf(String authenticationRequest, Bundle callerExtras,
                         IFidoSdk.AuthenticatorFilter authenticatorFilter, IUafAuthenticationCallback callback);

    void authenticateUafEx(String authenticationRequest, Bundle callerExtras,
                           IFidoSdk.AuthenticatorFilter authenticatorFilter, IUafAuthenticationExCallback callback);

    /** Sets the user's remaining attempts, as the server reported them. */
    void setUserRetryAttempts(int userRetryAttempts);

    /** Sets the remaining attempts of the authentication request, as the server reported them. */
    void setAuthRetryAttempts(int authRetryAttempts);
}
