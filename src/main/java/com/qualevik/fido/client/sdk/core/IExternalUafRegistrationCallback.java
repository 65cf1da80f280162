package com.qualevik.fido.client.sdk.core;

/** Outcome of a registration run by an external UAF client: its UAF response message or an error. */
public interface IExternalUafRegistrationCallback {
    void onUafRegistrationComplete(String uafMessage);

    void onUafRegistrationFailed(Error error);
}
