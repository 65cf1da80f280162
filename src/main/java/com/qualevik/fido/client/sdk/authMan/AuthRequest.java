package com.qualevik.fido.client.sdk.authMan;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.auth.AuthenticatorStore;
import com.qualevik.fido.client.sdk.auth.LockoutTracker;
import com.qualevik.fido.client.sdk.auth.UserAuthRetryAttemptManager;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;

/** State of one authentication: the server's requests, the app's callback and the counters. */
public class AuthRequest {
    /** The application ID the keys must belong to. */
    public String appId;
    /** The account (username) chosen for the authentication; null for any account. */
    public String account;
    /** The user name of the key the authentication was made with, once known. */
    public String userName;
    public AuthenticationCallbackAdapter callback;
    public AuthenticatorStore authenticatorStore;
    public UserAuthRetryAttemptManager userRetryManager;
    public LockoutTracker lockoutTracker;
    /** Whether a failed attempt is shown to the user before the next one. */
    public boolean showFailureDialog;
    /** The authentication requests of the server's message. */
    public AuthenticationRequest[] requests;
    /** Index of the request being answered (the most preferred one). */
    public int preferredIndex;
    /** Extras the app passed with the request. */
    public Bundle callerExtras;
    /** The final challenge parameters (base64url) the response is bound to. */
    public String finalChallenge;

    /** The request being answered. */
    public AuthenticationRequest getRequest() {
        return requests[preferredIndex];
    }
}
