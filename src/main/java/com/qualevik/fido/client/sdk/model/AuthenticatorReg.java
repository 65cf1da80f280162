package com.qualevik.fido.client.sdk.model;

/** An authenticator as discovery reports it, with whether the app has a key registered on it. */
public class AuthenticatorReg extends Authenticator {
    private final boolean registered;

    public AuthenticatorReg(Authenticator authenticator, boolean registered) {
        super(authenticator.getAaid(), authenticator.getTitle(), authenticator.getDescription(), authenticator.getFactor());
        this.registered = registered;
    }

    public boolean isRegistered() { return registered; }
}
