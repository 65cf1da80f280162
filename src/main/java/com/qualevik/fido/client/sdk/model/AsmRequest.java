package com.qualevik.fido.client.sdk.model;

/** A request to an ASM (authenticator-specific module), sent as JSON in the intent's "message" extra. */
public class AsmRequest {
    public enum Type { GetInfo, Register, Authenticate, Deregister, GetRegistrations, OpenSettings }

    public String requestType;
    public Version asmVersion;
    public Integer authenticatorIndex;
    public Extension[] exts;

    /** GetInfo takes no arguments; the operation requests hold theirs in an args field. */
    public void setArgs(IAsmRequestArgs args) {
    }
}
