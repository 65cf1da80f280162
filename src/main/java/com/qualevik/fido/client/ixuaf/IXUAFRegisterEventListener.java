/*
 * Callbacks of a registration: the authenticators on offer, how the registration ended, and
 * warnings about expiring keys or a user lockout.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.model.Authenticator;

/** Events of a registration. */
public interface IXUAFRegisterEventListener {
    void onAuthListAvailable(Authenticator[][] authenticators);

    void onRegistrationComplete();

    /**
     * Failure comes as an SDK Error, unlike the code and message that deregistration gives.
     */
    void onRegistrationFailed(Error error);

    void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] warnings);

    void onUserLockWarning();
}
