package com.qualevik.fido.client.sdk.core;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;

/** The app's side of an OOTP generation: the authentication's choices and the generated OTP. */
public interface OOTPGenerationCallback {
    /** otp and transactionData are null when the OTP authenticator gave none. */
    void onOtpGenerated(String otp, String transactionData, Authenticator[] authenticators, Bundle extras);

    void onUafAuthenticationFailed(Error error);

    void chooseAuthenticator(Authenticator[][] authenticatorGroups, IChooseAuthenticatorCallback callback);

    void displayTransaction(Transaction transaction, IDisplayTransactionCallback callback);

    void chooseAccount(AccountInfo[] accounts, IChooseAccountCallback callback);

    void onServerData(String serverData, IServerDataAuthenticateCallback callback);

    void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle extras);

    void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators);

    void onChooseBackupAuthenticator(BackupAuthenticatorInfo info);
}
