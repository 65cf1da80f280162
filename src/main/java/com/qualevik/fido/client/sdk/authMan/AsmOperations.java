package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.sdk.authenticator.Authenticator.KeyInfo;

/** The ASM side of an embedded or ADoS authenticator of the SDK. */
public interface AsmOperations extends AuthenticatorClient, AuthenticatorInfoProvider {

    /** The authenticator as UAF describes it (AAID, title, factor). */
    Authenticator getAuthenticatorInfo();

    @Override
    default Authenticator getInfo() {
        return getAuthenticatorInfo();
    }

    /**
     * ASM Register for the registration the authenticator has just captured: makes its key and
     * returns the registration assertion bound to the final challenge (base64url).
     */
    AuthenticatorRegistrationAssertion register(String finalChallenge) throws Exception;

    /**
     * ASM Authenticate with the key of this ID (and its stored key data): the assertion over the
     * final challenge; for an ADoS authenticator it carries the capture data the server verifies.
     */
    AuthenticatorSignAssertion authenticate(String finalChallenge, String keyId, KeyInfo keyData) throws Exception;

    /** The SDK authenticator behind it (face, passcode, OTP, ...). */
    com.qualevik.sdk.authenticator.Authenticator getSdkAuthenticator();

    /** The authenticator's own state: its lock after failed attempts. */
    EmbeddedAuthenticator getAuthenticator();

    /** The lock state of an authenticator after failed attempts. */
    interface EmbeddedAuthenticator {
        enum LockState { Available, TemporarilyLocked, PermanentlyLocked }

        LockState getLockState();

        /** When a temporary lock ends, in milliseconds since the epoch. */
        long isLockedUntil();

        /** Deletes the key; with deleteEnrollmentData the user's enrolled data goes too. */
        void deregister(String keyId, KeyInfo keyData, boolean deleteEnrollmentData) throws Exception;
    }
}
