package com.qualevik.fido.client.sdk.model;

/** UAF registration response: the final challenge parameters and one assertion per authenticator. */
public class RegistrationResponse extends UafProtocolMessageBase {
    public String fcParams;
    public AuthenticatorRegistrationAssertion[] assertions;
}
