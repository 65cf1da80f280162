package com.qualevik.fido.client.sdk.core;

/** An operation that shows authenticator UI which the app may close. */
public interface IUafCancellableClientOperation extends IUafClientOperation {
    void cancelAuthenticationUI();
}
