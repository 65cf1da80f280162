package com.qualevik.fido.client.sdk.model;

/** ASM Authenticate request with its AuthenticateIn arguments. */
public class AuthenticateAsmRequest extends AsmRequest {
    public AuthenticateIn args;

    @Override
    public void setArgs(IAsmRequestArgs args) {
        this.args = (AuthenticateIn) args;
    }
}
