package com.qualevik.fido.client.sdk.dereg;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;

/**
 * Hands the outcome of the client deregistration activity to the operation waiting for it. The
 * waiting side sets its callback before starting the activity; each outcome is delivered once.
 */
public final class DeregistrationNotifier {

    private static final DeregistrationNotifier INSTANCE = new DeregistrationNotifier();

    private IUafDeregistrationCallback callback;

    private DeregistrationNotifier() {
    }

    public static DeregistrationNotifier getInstance() {
        return INSTANCE;
    }

    public synchronized void setCallback(IUafDeregistrationCallback callback) {
        this.callback = callback;
    }

    public void onComplete() {
        IUafDeregistrationCallback target = take();
        if (target != null) {
            target.onUafDeregistrationComplete();
        }
    }

    public void onFailed(Error error) {
        IUafDeregistrationCallback target = take();
        if (target != null) {
            target.onUafDeregistrationFailed(error.getCode(), error.getMessage());
        }
    }

    private synchronized IUafDeregistrationCallback take() {
        IUafDeregistrationCallback target = callback;
        callback = null;
        return target;
    }
}
