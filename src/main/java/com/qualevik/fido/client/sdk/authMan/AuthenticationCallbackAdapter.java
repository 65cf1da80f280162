/*
 * Wraps the app's authentication callback so the authentication code can send every event, basic
 * or extended, to one object. The seven basic events pass straight to the wrapped callback. The
 * three extended events go through a second reference to the same callback, which is set once at
 * construction and only when the callback also implements the extended interface. Every extended
 * call checks that reference before acting.
 */
package com.qualevik.fido.client.sdk.authMan;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.BackupAuthenticatorInfo;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IChooseAccountCallback;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticatorCallback;
import com.qualevik.fido.client.sdk.core.IDisplayTransactionCallback;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationExCallback;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;

/**
 * Gives the operations one callback type whatever the app passed. The extended events go to an
 * extended callback only; for a plain one a chosen backup authenticator is reported as the
 * BACKUP_AUTHENTICATOR_CHOSEN failure and the other extended events are dropped.
 */
public class AuthenticationCallbackAdapter implements IUafAuthenticationExCallback {

    /**
     * Always holds the object the app passed; every basic event and the backup-choice failure go
     * to it.
     */
    private final IUafAuthenticationCallback callback;
    /**
     * Either the same object as callback or null; it never refers to a different object, so
     * calling it instead of callback changes only which methods are reachable.
     */
    private final IUafAuthenticationExCallback exCallback;

    public AuthenticationCallbackAdapter(IUafAuthenticationCallback callback) {
        this.callback = callback;
        // The choice between extended and plain handling is made once here; later events never
        // recheck the callback's type.
        this.exCallback = callback instanceof IUafAuthenticationExCallback ? (IUafAuthenticationExCallback) callback : null;
    }

    @Override
    public void onUafAuthenticationComplete(String uafResponse) {
        // The basic events are forwarded unchanged, with no state kept in the adapter between
        // calls.
        callback.onUafAuthenticationComplete(uafResponse);
    }

    @Override
    public void onUafAuthenticationFailed(Error error) {
        callback.onUafAuthenticationFailed(error);
    }

    @Override
    public void chooseAuthenticator(Authenticator[][] authenticatorGroups, IChooseAuthenticatorCallback chooseCallback) {
        callback.chooseAuthenticator(authenticatorGroups, chooseCallback);
    }

    @Override
    public void displayTransaction(Transaction transaction, IDisplayTransactionCallback displayCallback) {
        callback.displayTransaction(transaction, displayCallback);
    }

    @Override
    public void chooseAccount(AccountInfo[] accounts, IChooseAccountCallback chooseCallback) {
        callback.chooseAccount(accounts, chooseCallback);
    }

    @Override
    public void onServerData(String serverData, IServerDataAuthenticateCallback serverCallback) {
        callback.onServerData(serverData, serverCallback);
    }

    @Override
    public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle extras) {
        callback.onAuthenticationAttemptFailed(authenticator, extras);
    }

    @Override
    public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators) {
        // A plain callback has no paged UI event, so the authenticators are simply not delivered.
        if (exCallback != null) {
            exCallback.onPagedUIAuthenticatorsReady(pagedUIAuthenticators);
        }
    }

    @Override
    public void onChooseBackupAuthenticator(BackupAuthenticatorInfo info) {
        if (exCallback != null) {
            exCallback.onChooseBackupAuthenticator(info);
        } else {
            // Copies the shared constant instead of altering it, so code 104 and its message reach
            // the app with the chosen authenticator readable through getAuthenticator; info must
            // be non-null on this path.
            callback.onUafAuthenticationFailed(new Error(Error.BACKUP_AUTHENTICATOR_CHOSEN, info.getAuthenticator()));
        }
    }

    @Override
    public void onUserLockWarning() {
        // A plain callback gets no warning before a lockout.
        if (exCallback != null) {
            exCallback.onUserLockWarning();
        }
    }
}
