package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.model.Authenticator;

/** Handle on one authenticator offered by a client. */
public interface AuthenticatorHandle {
    Authenticator getAuthenticator();
}
