package com.qualevik.fido.client.sdk.model;

/** A UAF extension: its id, its (string) data and whether an authenticator that doesn't know it must fail. */
public class Extension {
    public String id;
    public String data;
    public boolean fail_if_unknown;
}
