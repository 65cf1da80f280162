package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.auth.AuthenticationListener;
import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * Something that runs UAF operations for authenticators: the SDK's embedded authenticators, its
 * ADoS (server-verified) authenticators, or an external client/ASM found on the device.
 */
public interface AuthenticatorClient {
    enum AuthenticatorType { Embedded, ADoS, External }

    AuthenticatorType getType();

    /** The identifier the client is known by (package/component name for external ones). */
    String getClientId();

    /** The identifier used in logs; the client ID unless the client says otherwise. */
    default String getId() {
        return getClientId();
    }

    /** Removes the session's keys held by this client's authenticators. */
    void deregister(AuthenticationSession session, AuthenticatorOperation.OperationCallback2 callback);

    /**
     * Authenticates with a set of this client's authenticators for the session's request and
     * reports the UAF response, attempts and failures to the listener.
     */
    void authenticate(AuthRequest session, Authenticator[] authenticators, AuthenticationListener listener);
}
