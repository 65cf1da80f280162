package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.model.Authenticator;

/** Handle on one authenticator offered by a client. */
public interface AuthenticatorHandle {
    Authenticator getAuthenticator();

    /** The authenticator's UAF description (AAID, title, factor). */
    default Authenticator getInfo() {
        return getAuthenticator();
    }
}
