package com.qualevik.fido.client.sdk.model;

/** Arguments of an ASM Authenticate request. */
public class AuthenticateIn implements IAsmRequestArgs {
}
