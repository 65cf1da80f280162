package com.qualevik.fido.client.sdk.model;

/** An account (user name) holding keys for this app, offered when several could authenticate. */
public class AccountInfo {
    private final String userName;

    public AccountInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() { return userName; }
}
