package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.common.R;

/**
 * Capture controller of an ADoS authenticator: the captured data goes to the server, which
 * decides and also keeps the lock. The retries the server reports left ("retriesRemaining") are
 * kept here; a failed attempt uses one, and with none left the capture ends with the error.
 */
public abstract class BaseAdosCaptureController extends BaseCaptureController {

    private int retriesRemaining = -1;

    @Override
    public void initialize(android.content.Context context, Bundle configuration) {
        super.initialize(context, configuration);
        retriesRemaining = getIntegerExtension("retriesRemaining", 99);
    }

    public int getRetriesRemainig() {
        return retriesRemaining;
    }

    public void setRetriesRemainig(int retriesRemaining) {
        this.retriesRemaining = retriesRemaining;
    }

    /** The server refused the capture; its answer may say how many retries are left. */
    public void onServerAuthenticationFailed(Bundle bundle) {
        String retries = bundle.getString("retriesRemaining", null);
        if (retries != null) {
            try {
                retriesRemaining = Integer.parseInt(retries.trim());
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public void onAttemptFailed(Bundle extras, AuthenticatorError error, CaptureCompleteListener listener) {
        if (retriesRemaining > 0) {
            retriesRemaining--;
        }
        if (retriesRemaining == 0) {
            completeCaptureWithError(error, listener != null ? listener : getCaptureCompleteListener());
        }
    }

    @Override
    public void notifyFailedRegistrationAttempt() {
        onAttemptFailed(new Bundle(), new AuthenticatorError(2003, getContext().getString(R.string.authenticator_max_attempts)), null);
    }
}
