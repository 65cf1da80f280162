package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.model.Authenticator;

/** The authenticator sets that satisfy a policy; each set must be used together. */
public class FilterResult {

    private final Authenticator[][] authenticators;

    public FilterResult(Authenticator[][] authenticators) {
        this.authenticators = authenticators;
    }

    public Authenticator[][] getAuthenticators() {
        return authenticators;
    }
}
