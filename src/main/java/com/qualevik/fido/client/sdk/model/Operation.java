package com.qualevik.fido.client.sdk.model;

/** The UAF operation a message carries in its header. */
public enum Operation {
    Reg, Auth, Dereg
}
