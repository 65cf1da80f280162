package com.qualevik.fido.client.sdk.authMan;

/** State of one authentication: the app it is for and the account it is limited to, if any. */
public class AuthRequest {
    /** The application ID the keys must belong to. */
    public String appId;
    /** The account (username) chosen for the authentication; null for any account. */
    public String account;
}
