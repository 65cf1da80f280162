package com.qualevik.fido.client.sdk.model;

/** UAF authentication request: challenge, policy and optional transactions to confirm. */
public class AuthenticationRequest extends UafRequestWithPolicy {
    public Transaction[] transaction;
}
