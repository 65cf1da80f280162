package com.qualevik.fido.client.sdk.model;

/** One authenticator an ASM reports in its GetInfo reply. */
public class AsmAuthenticatorInfo {
    public String aaid;
}
