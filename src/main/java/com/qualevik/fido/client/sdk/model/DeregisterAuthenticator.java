package com.qualevik.fido.client.sdk.model;

/** One key to deregister: the authenticator's AAID and the key id (base64url). */
public class DeregisterAuthenticator {
    public String aaid;
    public String keyID;
}
