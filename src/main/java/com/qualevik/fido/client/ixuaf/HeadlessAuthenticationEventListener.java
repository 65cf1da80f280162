/*
 * Headless counterpart of the listener base: it gives empty default bodies for the transaction,
 * OTP, expiry, lock, account-list and failed-attempt callbacks, so a subclass overrides only what
 * it uses.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;

public abstract class HeadlessAuthenticationEventListener implements IXUAFAuthenticateTransactionHeadlessEventListener {
    public void onAuthDisplayTransaction(final Transaction transaction){}
    public void onAuthConfirmationOTP(final String title) {}
    public void onAuthExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] ow) {}
    public void onUserLockWarning(){}
    public void onAccountListAvailable(final AccountInfo[] al) {}
    public void onSubmitFailedAttemptFailed(int err,String hash) {}

    /**
     * 提交失败授权尝试完成时调用。
     *
     */
    public void onSubmitFailedAttemptComplete(final Authenticator authenticator,String referenceHash) {
        // Reads the title and ignores it; a null authenticator throws NullPointerException.
        authenticator.getTitle();
    }
}
