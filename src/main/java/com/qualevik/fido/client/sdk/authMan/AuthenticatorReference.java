package com.qualevik.fido.client.sdk.authMan;

/** The handle of an authenticator taking part in an operation. */
public class AuthenticatorReference<T extends AuthenticatorInfoProvider> {

    private final T handle;

    public AuthenticatorReference(T handle) {
        this.handle = handle;
    }

    public T getHandle() {
        return handle;
    }
}
