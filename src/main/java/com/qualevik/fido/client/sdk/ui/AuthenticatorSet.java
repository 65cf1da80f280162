package com.qualevik.fido.client.sdk.ui;

import java.util.List;

/** The authenticators a policy accepts together; more than one means multi-factor. */
public class AuthenticatorSet {
    private final List<PagedUIAuthenticator> authenticators;

    public AuthenticatorSet(List<PagedUIAuthenticator> authenticators) {
        this.authenticators = authenticators;
    }

    public List<PagedUIAuthenticator> getAuthenticators() {
        return authenticators;
    }

    public boolean isMultiFactor() {
        return authenticators.size() > 1;
    }
}
