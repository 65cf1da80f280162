package com.qualevik.fido.client.sdk.core;

/** The app's answer after showing a transaction: whether the user confirmed it. */
public interface IDisplayTransactionCallback {
    void onDisplayTransactionComplete(boolean confirmed);
}
