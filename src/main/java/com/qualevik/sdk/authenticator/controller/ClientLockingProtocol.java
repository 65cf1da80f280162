package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;

/** A capture controller that counts failed attempts itself and locks the authenticator. */
public interface ClientLockingProtocol {

    /** Lock state and, for a temporary lock, the milliseconds left. */
    class LockInfo {
        private final Authenticator.Lock state;
        private final long remainingMillis;

        public LockInfo(Authenticator.Lock state) {
            this(state, 0);
        }

        public LockInfo(Authenticator.Lock state, long remainingMillis) {
            this.state = state;
            this.remainingMillis = remainingMillis;
        }

        public Authenticator.Lock getState() {
            return state;
        }

        public long getRemainingMillis() {
            return remainingMillis;
        }
    }

    /** Counts one failed attempt (extras carry "errorCode") and reports the lock state after it. */
    void onAttemptFailed(Bundle extras, OnAttemptFailedListener listener);
}
