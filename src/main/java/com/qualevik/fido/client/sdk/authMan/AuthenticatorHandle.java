package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.model.Authenticator;

/** Handle on one authenticator offered by a client. */
public interface AuthenticatorHandle extends AuthenticatorInfoProvider {
    Authenticator getAuthenticator();

    /** The authenticator's UAF description (AAID, title, factor). */
    @Override
    default Authenticator getInfo() {
        return getAuthenticator();
    }
}
