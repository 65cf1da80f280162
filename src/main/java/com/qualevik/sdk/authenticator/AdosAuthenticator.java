package com.qualevik.sdk.authenticator;

import android.os.Bundle;

/**
 * An authenticator whose captures the ADoS server verifies: the FIDO client tells it how the
 * server decided, per operation instance.
 */
public interface AdosAuthenticator extends Authenticator {

    /**
     * Ends the operation instance. The flag is the server's decision as the FIDO client passes it;
     * the authenticators take a true one as a reset of their lock state.
     */
    void terminate(String instanceId, boolean result, Bundle serverResponse, TerminateCallback callback);

    /** The server refused the user's capture; the authenticator may capture again. */
    void onUserAuthenticationFailed(String instanceId, Bundle serverResponse) throws Exception;
}
