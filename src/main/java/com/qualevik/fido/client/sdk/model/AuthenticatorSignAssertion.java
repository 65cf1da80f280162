package com.qualevik.fido.client.sdk.model;

/** An authenticator's signed authentication assertion (base64url TLV) with its scheme and extensions. */
public class AuthenticatorSignAssertion {
    public String assertionScheme;
    public String assertion;
    public Extension[] exts;
}
