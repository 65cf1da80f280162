package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.core.Error;

/** A UAF operation run by an authenticator client on one authenticator. */
public interface AuthenticatorOperation {

    /** Outcome of an operation that returns no data. */
    interface OperationCallback2 {
        void onComplete();

        void onFailed(Error error);
    }
}
