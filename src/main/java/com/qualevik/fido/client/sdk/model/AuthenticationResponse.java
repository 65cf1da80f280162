package com.qualevik.fido.client.sdk.model;

/** UAF authentication response: the final challenge parameters and the sign assertions. */
public class AuthenticationResponse extends UafProtocolMessageBase {
    public String fcParams;
    public AuthenticatorSignAssertion[] assertions;
}
