package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.Authenticator;

/** Types the SDK's operations take from the app. */
public interface IFidoSdk {

    /** Lets the app rule out authenticators the policy would allow. */
    interface AuthenticatorFilter {
        boolean isAllowed(Authenticator authenticator);
    }

    /** How an OOTP is generated: a plain OTP, or one signed with a transaction shown to the user. */
    enum OOTPGenerationMode { OTP, SignWithOTP }
}
