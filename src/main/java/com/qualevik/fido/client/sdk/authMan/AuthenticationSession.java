package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.model.DeregistrationRequest;

/** State of one deregistration: the request being processed and the application ID it applies to. */
public class AuthenticationSession {
    public DeregistrationRequest deregistrationRequest;
    public String appId;
}
