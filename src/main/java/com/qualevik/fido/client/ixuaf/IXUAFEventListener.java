package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;

/**
 * The app's listener for SDK warnings that belong to no operation listener: keys about to expire
 * and a user about to be locked out.
 */
public interface IXUAFEventListener {
    void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] warnings);

    void onUserLockWarning();
}
