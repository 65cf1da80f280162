package com.qualevik.fido.client.sdk.notify;

import com.qualevik.fido.client.sdk.core.INotifyResultCallback;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;

/** Takes the server's verdict (response code) on a UAF response the SDK produced. */
public interface UafResultNotifier {
    void notifyUafResult(String uafResponse, short responseCode, INotifyUafResultCallback notifyUafResultCallback);

    void notifyResult(String uafResponse, short responseCode, INotifyResultCallback notifyResultCallback);
}
