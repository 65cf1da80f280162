package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.policy.FilterResult;

/** Chooses the authenticator set for an authentication and runs it. */
public interface AuthenticatorSelector {
    void authenticate(AuthRequest session, FilterResult authenticators, AuthenticationListener listener);

    void cancelAuthenticationUI();
}
