package com.qualevik.fido.client.sdk.core;

/**
 * Base of the app's authentication callbacks. The lock warning is optional and ignored unless
 * overridden.
 */
public abstract class AuthenticationCallback implements IUafAuthenticationExCallback {

    @Override
    public void onUserLockWarning() {
    }
}
