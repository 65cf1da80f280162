package com.qualevik.sdk.authenticator;

/**
 * An embedded or ADoS authenticator of the SDK (face, passcode, ...): the factor it verifies, how
 * its keys are protected, and the callback types of its operations.
 */
public interface Authenticator {
    enum Factor { FACE, FINGERPRINT, PASSCODE, OTP }

    enum Protection { SOFTWARE, HARDWARE }

    /** Lock state after failed attempts: none, for a while, or until re-registration. */
    enum Lock { UNLOCKED, TEMPORARY, PERMANENT }

    /** A stored key the authenticator may use, with the key store type that holds it. */
    class KeyInfo {
        private final String key;
        private final String keyStoreType;

        public KeyInfo(String key, String keyStoreType) {
            this.key = key;
            this.keyStoreType = keyStoreType;
        }

        public String getKey() { return key; }
        public String getKeyStoreType() { return keyStoreType; }
    }

    /** Outcome of an authenticate/register call; failures carry the SDK error code and a message. */
    interface AuthenticatorCallback {
        void onFailed(Authenticator authenticator, int errorCode, String message);
    }

    interface TerminateCallback {
        void onTerminateComplete();
    }

    Factor getFactor();

    Protection getProtection();
}
