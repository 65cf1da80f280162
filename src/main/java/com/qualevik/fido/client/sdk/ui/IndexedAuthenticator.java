package com.qualevik.fido.client.sdk.ui;

/** An authenticator together with its position among the paged authenticators. */
public class IndexedAuthenticator {
    private final PagedUIAuthenticator authenticator;
    private final int index;

    public IndexedAuthenticator(PagedUIAuthenticator authenticator, int index) {
        this.authenticator = authenticator;
        this.index = index;
    }

    public PagedUIAuthenticator getAuthenticator() {
        return authenticator;
    }

    public int getIndex() {
        return index;
    }
}
