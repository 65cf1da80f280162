/*
 * Lets the app learn whether a deregistration succeeded or why it failed.
 */
package com.qualevik.fido.client.sdk.core;

/** Outcome of a deregistration. */
public interface IUafDeregistrationCallback {
    void onUafDeregistrationComplete();

    void onUafDeregistrationFailed(int errorCode, String errorMessage);
}
