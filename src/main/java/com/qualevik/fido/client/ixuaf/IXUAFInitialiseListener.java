/*
 * Callbacks that end initialisation: it completed, it failed with a code and message, or it raised
 * warnings.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.core.Error;

import java.util.List;

/** Outcome of IXUAF.initWithService. */
public interface IXUAFInitialiseListener {
    void onInitialiseComplete();

    void onInitialiseFailed(int errorCode, String message);

    /**
     * Warnings arrive as SDK Error objects, not as a code and message.
     */
    void onInitialiseWarnings(List<Error> warnings);
}
