package com.qualevik.fido.client.sdk.init;

import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;

/** Holds the initialiser waiting for InitialiseSdkActivity to come back. */
public final class InitialiseCallbackRegistry {
    private static final InitialiseCallbackRegistry INSTANCE = new InitialiseCallbackRegistry();
    private IUafInitialiseCallback callback;

    public static InitialiseCallbackRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(IUafInitialiseCallback callback) {
        this.callback = callback;
    }

    /** The registered callback, removed from the registry. */
    public synchronized IUafInitialiseCallback take() {
        IUafInitialiseCallback c = callback;
        callback = null;
        return c;
    }
}
