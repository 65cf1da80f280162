package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.model.AuthenticationRequest;

/** Helpers of the authentication operation. */
public final class AuthenticatorUtils {

    private AuthenticatorUtils() {
    }

    /** The selector that runs an authentication for this request. */
    public static AuthenticatorSelector getSelector(AuthenticationRequest request) {
        return new DefaultAuthenticatorSelector(request);
    }
}
