package com.qualevik.fido.client.sdk.model;

/** Marker for the operation-specific arguments of an ASM request. */
public interface IAsmRequestArgs {
}
