/*
 * Acts as the one process-wide FIDO client. The first getInstance call stores the app Context in
 * SdkContext. initWithService runs SdkInitialiser and tracks it as the current operation until its
 * callback reports completion or failure. getStatus and discover read shared state from
 * SdkContext, SDKPreferences and AuthenticatorRegistry. register, authenticate and deregister
 * first check SdkContext's initialised flag and answer SDK_NOT_INITIALISED through the listener
 * when it is false.
 */
package com.qualevik.fido.client.ixuaf;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.init.SdkInitialiser;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.DiscoveryData;
import com.qualevik.fido.client.sdk.util.SDKPreferences;

import java.util.List;

/**
 * The SDK's IXUAF. Initialisation runs SdkInitialiser (licence check included); every other call
 * needs an initialised SDK and is refused with SDK_NOT_INITIALISED until then.
 */
public final class Fido implements IXUAF {
    /**
     * Created lazily and never replaced, so only the Context passed on the first getInstance call
     * is stored.
     */
    private static Fido instance;

    private IXUAFEventListener eventListener;
    private IXUAFCommService commService;
    private IUafClientOperation currentOperation;

    private Fido(Context context) {
        SdkContext.instance().setContext(context);
    }

    /**
     * Synchronized so that two threads calling at once cannot create two instances, each resetting
     * the SdkContext context.
     */
    public static synchronized IXUAF getInstance(Context context) {
        if (instance == null) {
            instance = new Fido(context);
        }
        return instance;
    }

    @Override
    public void initWithService(Bundle params, IXUAFEventListener eventListener, IXUAFCommService commService,
                                final IXUAFInitialiseListener initListener) {
        this.eventListener = eventListener;
        this.commService = commService;
        SdkInitialiser initialiser = new SdkInitialiser();
        // Set before initialise starts so that getCurrentFidoOperation reports the initialiser
        // while it runs.
        currentOperation = initialiser;
        initialiser.initialise(params, null, new IUafInitialiseCallback() {
            @Override
            public void onUafInitialiseComplete() {
                // Cleared before the listener is called, so a listener that asks for the current
                // operation already sees null.
                currentOperation = null;
                initListener.onInitialiseComplete();
            }

            @Override
            public void onUafInitialiseFailed(int errorCode, String errorMessage) {
                currentOperation = null;
                initListener.onInitialiseFailed(errorCode, errorMessage);
            }

            @Override
            public void onUafInitializeWarnings(List<Error> errors) {
                // Warnings do not end initialisation, so currentOperation is left as it is here.
                initListener.onInitialiseWarnings(errors);
            }
        });
    }

    @Override
    public Bundle getStatus() {
        Context context = SdkContext.instance().getContext();
        Bundle status = new Bundle();
        // appId is the package name; deviceId is whatever SDKPreferences holds under UNIQUE_APP_ID
        // for this context.
        status.putString("appId", context.getPackageName());
        status.putString("deviceId", SDKPreferences.instance().getString(context, "UNIQUE_APP_ID"));
        status.putBoolean("initialised", SdkContext.instance().isInitialised());
        return status;
    }

    @Override
    public DiscoveryData discover() {
        // Discovery before initialisation gives null rather than an empty list.
        if (!SdkContext.instance().isInitialised()) {
            return null;
        }
        return new DiscoveryData(AuthenticatorRegistry.getInstance().getAuthenticators());
    }

    @Override
    public void deregister(String authenticatorId, IXUAFDeregisterEventListener listener) {
        if (!SdkContext.instance().isInitialised()) {
            // Unlike register and authenticate, this listener gets the code and the message
            // separately instead of the Error value.
            listener.onDeregistrationFailed(Error.SDK_NOT_INITIALISED.getCode(), Error.SDK_NOT_INITIALISED.getMessage());
            return;
        }
        // Only an initialised SDK gets here, and initialisation needs a valid licence.
        throw new IllegalStateException("Deregistration engine is not part of this build");
    }

    @Override
    public void register(String username, IXUAFRegisterEventListener listener) {
        if (!SdkContext.instance().isInitialised()) {
            listener.onRegistrationFailed(Error.SDK_NOT_INITIALISED);
            return;
        }
        // Only an initialised SDK gets here, and initialisation needs a valid licence.
        throw new IllegalStateException("Registration engine is not part of this build");
    }

    @Override
    public void authenticate(Bundle params, IXUAFAuthenticateTransactionEventListener listener) {
        if (!SdkContext.instance().isInitialised()) {
            listener.onAuthenticationFailed(Error.SDK_NOT_INITIALISED);
            return;
        }
        // Only an initialised SDK gets here, and initialisation needs a valid licence.
        throw new IllegalStateException("Authentication engine is not part of this build");
    }

    @Override
    public void submitUserSelectedAuth(Authenticator[] authenticators) {
        // With no operation running, the selection is only logged.
        if (currentOperation == null) {
            Logger2.warn("Authenticator selection submitted with no operation running");
        }
    }

    @Override
    public IUafClientOperation getCurrentFidoOperation() {
        return currentOperation;
    }
}
