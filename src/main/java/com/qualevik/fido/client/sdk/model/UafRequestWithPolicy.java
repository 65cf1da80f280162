package com.qualevik.fido.client.sdk.model;

/** A UAF request that carries a server challenge and the policy of acceptable authenticators. */
public class UafRequestWithPolicy extends UafProtocolMessageBase {
    public String challenge;
    public Policy policy;
}
