package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;

/** A capture controller that counts failed attempts itself and locks the authenticator. */
public interface ClientLockingProtocol {

    /** Lock state of the authenticator. */
    class LockInfo {
        private final Authenticator.Lock state;

        public LockInfo(Authenticator.Lock state) {
            this.state = state;
        }

        public Authenticator.Lock getState() {
            return state;
        }
    }

    /** Counts one failed attempt (extras carry "errorCode") and reports the lock state after it. */
    void onAttemptFailed(Bundle extras, OnAttemptFailedListener listener);
}
