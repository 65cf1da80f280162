/*
 * Declares the callbacks of an authentication, with transaction confirmation, that uses the SDK's
 * own authenticator UI. Fido.authenticate takes this listener and calls onAuthenticationFailed
 * with SDK_NOT_INITIALISED when the SDK is not yet initialised.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;

/** Events of an authentication (with transaction confirmation) that shows the SDK's authenticator UI. */
public interface IXUAFAuthenticateTransactionEventListener {
    /**
     * Each inner array is one authenticator set that the app can pass back through
     * IXUAF.submitUserSelectedAuth.
     */
    void onAuthListAvailable(Authenticator[][] authenticators);

    void onAuthenticationComplete();

    /**
     * This is the first and only event when the SDK is not initialised.
     */
    void onAuthenticationFailed(Error error);

    void onAuthDisplayTransaction(Transaction transaction);

    void onAuthConfirmationOTP(String title);

    void onAuthExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] warnings);

    void onUserLockWarning();

    void onAccountListAvailable(AccountInfo[] accounts);

    void onSubmitFailedAttemptFailed(int errorCode, String errorMessage);

    /**
     * Called with the authenticator concerned and the reference ID of the attempt.
     */
    void onSubmitFailedAttemptComplete(Authenticator authenticator, String authReferenceID);
}
