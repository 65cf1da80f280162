package com.qualevik.fido.client.sdk.auth;

/**
 * Counts the failed attempts of the current authentication request against the retries the
 * server allows it (-1 while the server has not said).
 */
public class LockoutTracker {

    private int retriesRemaining = -1;
    private int failedAttempts;

    public void setRetriesRemaining(int retriesRemaining) {
        this.retriesRemaining = retriesRemaining;
    }

    /** Starts counting attempts afresh. */
    public void reset() {
        failedAttempts = 0;
    }

    public void attemptFailed() {
        failedAttempts++;
    }

    /** True once the failed attempts have used up the known retries. */
    public boolean isLockedOut() {
        return retriesRemaining >= 0 && failedAttempts >= retriesRemaining;
    }
}
