package com.qualevik.fido.client.sdk.core;

/** Marker for an operation the SDK is running (init, discovery, registration, authentication, ...). */
public interface IUafClientOperation {
}
