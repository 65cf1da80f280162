package com.qualevik.fido.client.sdk.core;

/** Told when the notify result operation has finished; error is null on success. */
public interface INotifyUafResultCompleteListener {
    void onNotifyUafResultComplete(Error error);
}
