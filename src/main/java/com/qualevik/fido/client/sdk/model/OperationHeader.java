package com.qualevik.fido.client.sdk.model;

/** Header of every UAF message: protocol version, operation, app id, server data and extensions. */
public class OperationHeader {
    public Version upv;
    public Operation op;
    public String appID;
    public String serverData;
    public Extension[] exts;
}
