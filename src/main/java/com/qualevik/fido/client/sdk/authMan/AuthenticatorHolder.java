package com.qualevik.fido.client.sdk.authMan;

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
}
