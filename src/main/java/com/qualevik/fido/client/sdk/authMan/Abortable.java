package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.core.Error;

/** An operation that can be abandoned after it started, undoing what it did. */
public interface Abortable {

    /** Told when the abort has finished; error is null when it went through. */
    interface Callback {
        void onAbortComplete(Error error);
    }
}
