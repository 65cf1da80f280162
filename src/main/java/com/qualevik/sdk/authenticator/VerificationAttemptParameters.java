package com.qualevik.sdk.authenticator;

/** Marks a controller whose failed verification attempts count against the authenticator's lock. */
public interface VerificationAttemptParameters {
}
