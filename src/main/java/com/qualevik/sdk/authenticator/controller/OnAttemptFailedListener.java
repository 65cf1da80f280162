package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

/** Receives the lock state once a failed attempt has been counted. */
public interface OnAttemptFailedListener {

    void onAttemptFailed(OnAttemptFailedResult result);

    /** The lock state after the attempt and the extras the attempt was reported with. */
    class OnAttemptFailedResult implements LockResult {
        private final ClientLockingProtocol.LockInfo lockInfo;
        private final Bundle extras;

        public OnAttemptFailedResult(ClientLockingProtocol.LockInfo lockInfo, Bundle extras) {
            this.lockInfo = lockInfo;
            this.extras = extras;
        }

        @Override
        public ClientLockingProtocol.LockInfo getLockInfo() {
            return lockInfo;
        }

        public Bundle getExtras() {
            return extras;
        }
    }
}
