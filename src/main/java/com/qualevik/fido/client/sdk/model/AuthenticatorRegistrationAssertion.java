package com.qualevik.fido.client.sdk.model;

/** An authenticator's registration assertion (base64url TLV) with its scheme and extensions. */
public class AuthenticatorRegistrationAssertion {
    public String assertionScheme;
    public String assertion;
    public Extension[] exts;
}
