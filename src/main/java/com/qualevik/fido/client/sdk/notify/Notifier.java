package com.qualevik.fido.client.sdk.notify;

import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;

/** Source of the expiry warnings reported after a successful authentication. */
public interface Notifier {
    INotifyUafResultCallback.ExpiryWarning[] getExpiryWarnings();
}
