package com.qualevik.fido.client.sdk.model;

/** Result of discovery: the authenticators available on this device. */
public class DiscoveryData {
    private final Authenticator[] availableAuthenticators;

    public DiscoveryData(Authenticator[] availableAuthenticators) {
        this.availableAuthenticators = availableAuthenticators != null ? availableAuthenticators : new Authenticator[0];
    }

    public Authenticator[] getAvailableAuthenticators() { return availableAuthenticators; }
}
