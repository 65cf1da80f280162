package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.AccountInfo;

/** The app's answer when asked to choose the account to authenticate; null means cancelled. */
public interface IChooseAccountCallback {
    void onChooseAccountComplete(AccountInfo accountInfo);
}
