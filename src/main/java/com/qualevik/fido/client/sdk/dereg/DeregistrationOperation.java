package com.qualevik.fido.client.sdk.dereg;

import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;

/** Deregisters the keys named by a UAF deregistration request. */
public interface DeregistrationOperation {
    void deregister(String deregistrationRequest, IUafDeregistrationCallback deregistrationCallback);
}
