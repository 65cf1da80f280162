package com.qualevik.fido.client.sdk.uaf.client;

/** The UAF operation a request to an external FIDO UAF client carries. */
public enum UafClientRequest {
    Registration,
    Deregistration
}
