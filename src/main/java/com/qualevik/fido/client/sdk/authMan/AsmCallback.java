package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.core.Error;

/** Callbacks of operations run through an ASM. */
public interface AsmCallback {

    /** Outcome of an ASM operation that returns no data; a failure arrives as onError. */
    interface Listener extends AuthenticatorOperation.OperationCallback2 {
        void onError(Error error);

        @Override
        default void onFailed(Error error) {
            onError(error);
        }
    }
}
