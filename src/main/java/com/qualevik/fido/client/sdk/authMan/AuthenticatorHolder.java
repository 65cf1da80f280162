package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.ui.AuthenticatorDescriptor;

/** A registry entry: an authenticator's handle together with the client that runs it. */
public class AuthenticatorHolder {
    private final AuthenticatorHandle handle;
    private final AuthenticatorClient client;

    public AuthenticatorHolder(AuthenticatorHandle handle, AuthenticatorClient client) {
        this.handle = handle;
        this.client = client;
    }

    public AuthenticatorHandle getHandle() {
        return handle;
    }

    public AuthenticatorClient getClient() {
        return client;
    }

    /** The client that runs this authenticator's operations. */
    public AuthenticatorClient getOperations() {
        return client;
    }

    /** The entry as the UI describes it: AAID, factor and where the authenticator runs. */
    public AuthenticatorDescriptor getDescriptor() {
        final Authenticator authenticator = handle.getAuthenticator();
        return new AuthenticatorDescriptor() {
            @Override
            public String getAaid() {
                return authenticator.getAaid();
            }

            @Override
            public com.qualevik.sdk.authenticator.Authenticator.Factor getFactor() {
                return authenticator.getFactor() == null ? null
                        : com.qualevik.sdk.authenticator.Authenticator.Factor.valueOf(authenticator.getFactor().name());
            }

            @Override
            public AuthenticatorType getType() {
                return AuthenticatorType.valueOf(client.getType().name());
            }
        };
    }
}
