/*
 * Contract for starting the SDK with options, a capture fragment factory and an outcome callback,
 * and for checking completion.
 */
package com.qualevik.fido.client.sdk.init;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;

/** Initialises the SDK. */
public interface Initialiser {
    void initialise(Bundle options, CaptureFragmentFactory factory, IUafInitialiseCallback initialiseCallback);

    boolean isInitialised();
}
