package com.qualevik.fido.client.ixuaf;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.DiscoveryData;

/** The FIDO UAF client as the app uses it (instance from Fido.getInstance). */
public interface IXUAF {
    /**
     * Initialises the SDK with the app's string options, its warning listener and its server link;
     * the outcome goes to initListener on the main thread.
     */
    void initWithService(Bundle params, IXUAFEventListener eventListener, IXUAFCommService commService,
                         IXUAFInitialiseListener initListener);

    /** appId and deviceId of this installation, and whether the SDK is initialised. */
    Bundle getStatus();

    /** Authenticators on this device, or null while the SDK is not initialised. */
    DiscoveryData discover();

    void deregister(String authenticatorId, IXUAFDeregisterEventListener listener);

    /** Registers an authenticator of this device for username; the outcome goes to listener. */
    void register(String username, IXUAFRegisterEventListener listener);

    /** Authenticates the user named by params' "username"; the outcome goes to listener. */
    void authenticate(Bundle params, IXUAFAuthenticateTransactionEventListener listener);

    /** The app's answer to onAuthListAvailable: the chosen authenticator set, or null for none. */
    void submitUserSelectedAuth(Authenticator[] authenticators);

    /** The operation running now (initialisation included), or null. */
    IUafClientOperation getCurrentFidoOperation();
}
