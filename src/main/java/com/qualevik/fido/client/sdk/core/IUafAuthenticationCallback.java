/*
 * Declares the basic events an app must handle during an authentication, which
 * AuthenticationCallbackAdapter forwards one for one.
 */
package com.qualevik.fido.client.sdk.core;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;

/** The app's side of an authentication: its choices, the server round trips and the outcome. */
public interface IUafAuthenticationCallback {
    void onUafAuthenticationComplete(String uafResponse);

    void onUafAuthenticationFailed(Error error);

    /**
     * Each inner array is one set the user may pick; the choice, or null for cancel, goes back
     * through the given callback.
     */
    void chooseAuthenticator(Authenticator[][] authenticatorGroups, IChooseAuthenticatorCallback callback);

    void displayTransaction(Transaction transaction, IDisplayTransactionCallback callback);

    void chooseAccount(AccountInfo[] accounts, IChooseAccountCallback callback);

    /**
     * The app relays serverData to its server and hands back the reply and its code through the
     * callback.
     */
    void onServerData(String serverData, IServerDataAuthenticateCallback callback);

    /**
     * Called for a failed attempt while the authentication itself can go on.
     */
    void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle extras);
}
