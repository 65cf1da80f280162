package com.qualevik.fido.client.sdk.state;

import com.qualevik.fido.client.sdk.core.IUafClientOperation;

/** The SDK operation in progress, shared by every holder of an SdkState. */
public class SdkState {

    private static volatile IUafClientOperation currentOperation;

    /** Null when no operation is in progress. */
    public void setCurrentOperation(IUafClientOperation operation) {
        currentOperation = operation;
    }
}
