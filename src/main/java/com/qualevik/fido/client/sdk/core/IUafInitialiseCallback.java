/*
 * Reports initialisation as done, failed with a code and message, or warned with errors.
 */
package com.qualevik.fido.client.sdk.core;

import java.util.List;

/** Outcome of SDK initialisation. */
public interface IUafInitialiseCallback {
    void onUafInitialiseComplete();

    void onUafInitialiseFailed(int errorCode, String errorMessage);

    void onUafInitializeWarnings(List<Error> errors);
}
