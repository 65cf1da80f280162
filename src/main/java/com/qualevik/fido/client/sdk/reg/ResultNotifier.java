package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IExternalUafRegistrationCallback;

/**
 * Hands the outcome of the registration activity to the registration waiting for it. The waiting
 * side sets its callback before starting the activity; each outcome is delivered once.
 */
public final class ResultNotifier {

    private static final ResultNotifier INSTANCE = new ResultNotifier();

    private IExternalUafRegistrationCallback callback;

    private ResultNotifier() {
    }

    public static ResultNotifier getInstance() {
        return INSTANCE;
    }

    public synchronized void setCallback(IExternalUafRegistrationCallback callback) {
        this.callback = callback;
    }

    public void onComplete(String uafMessage) {
        IExternalUafRegistrationCallback target = take();
        if (target != null) {
            target.onUafRegistrationComplete(uafMessage);
        }
    }

    public void onFailed(Error error) {
        IExternalUafRegistrationCallback target = take();
        if (target != null) {
            target.onUafRegistrationFailed(error);
        }
    }

    private synchronized IExternalUafRegistrationCallback take() {
        IExternalUafRegistrationCallback target = callback;
        callback = null;
        return target;
    }
}
