package com.qualevik.fido.client.sdk.model;

/** UAF registration request: challenge, policy and the user name to register. */
public class RegistrationRequest extends UafRequestWithPolicy {
    public String username;
}
