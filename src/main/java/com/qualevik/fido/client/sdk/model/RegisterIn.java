package com.qualevik.fido.client.sdk.model;

/** Arguments of an ASM Register request. */
public class RegisterIn implements IAsmRequestArgs {
}
