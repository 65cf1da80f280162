package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;

/** An authentication callback that also takes the paged UI, backup choice and lock warnings. */
public interface IUafAuthenticationExCallback extends IUafAuthenticationCallback {
    void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators);

    void onChooseBackupAuthenticator(BackupAuthenticatorInfo info);

    /** One attempt is left before the user is locked out. */
    void onUserLockWarning();
}
