package com.qualevik.fido.client.sdk.exts;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.util.SDKPreferences;

/** Records the account an app last authenticated with, per application ID, in the SDK's store. */
public final class AccountNotifier {

    private static final AccountNotifier INSTANCE = new AccountNotifier();
    private static final String KEY_PREFIX = "com.qualevik.lastAccount.";

    private AccountNotifier() {
    }

    public static AccountNotifier getInstance() {
        return INSTANCE;
    }

    /** Stores the request's user name as the last account of its application ID. */
    public void notifyAccount(AuthRequest request) {
        Logger2.debug("Account used for " + request.appId + ": " + request.userName);
        SDKPreferences.instance().putString(SdkContext.instance().getContext(), KEY_PREFIX + request.appId,
                request.userName);
    }
}
