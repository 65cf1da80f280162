/*
 * Drives one authentication in up to three steps: picking a set when the filter gave several,
 * confirming the first transaction, then handing the chosen set to the client of its first AAID.
 * Steps that wait on the app resume in callbacks, and each callback first checks the cancelled
 * flag so late answers are dropped. The listener stored by authenticate serves every step, so
 * cancelAuthenticationUI reports onFinished only after authenticate has run.
 */
package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorClient;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.policy.FilterResult;

/**
 * Runs an authentication: the app chooses among several authenticator sets, confirms the
 * request's transaction (the first one) when there is one, and the client of the chosen
 * authenticators authenticates. Failed attempts count against the request's retries; once they
 * are used up the authentication fails with USER_LOCKOUT. After cancelUI nothing more is
 * reported except onFinished.
 */
public class DefaultAuthenticatorSelector implements AuthenticatorSelector {

    private final AuthenticationRequest request;
    private AuthenticationListener listener;
    /**
     * Volatile so that a cancel made on one thread is seen by callbacks that run on another.
     */
    private volatile boolean cancelled;

    public DefaultAuthenticatorSelector(AuthenticationRequest request) {
        this.request = request;
    }

    @Override
    public void authenticate(final AuthRequest session, FilterResult authenticators, AuthenticationListener listener) {
        this.listener = listener;
        Authenticator[][] sets = authenticators.getAuthenticators();
        // A single set needs no choice and goes straight to confirmation; an empty outer array
        // still goes to the chooser.
        if (sets.length == 1) {
            confirmTransaction(session, sets[0]);
        } else {
            session.callback.chooseAuthenticator(sets, chosen -> {
                if (cancelled) {
                    return;
                }
                // A null or empty choice counts as the user backing out, so it fails with
                // USER_CANCELLED.
                if (chosen == null || chosen.length == 0) {
                    this.listener.onUafAuthenticationFailed(Error.USER_CANCELLED);
                } else {
                    confirmTransaction(session, chosen);
                }
            });
        }
    }

    @Override
    public void cancelAuthenticationUI() {
        cancelled = true;
        if (listener != null) {
            listener.onFinished();
        }
    }

    private void confirmTransaction(final AuthRequest session, final Authenticator[] chosen) {
        // With no transaction there is nothing to confirm, and only the first transaction is ever
        // shown.
        if (request.transaction == null || request.transaction.length == 0) {
            run(session, chosen);
            return;
        }
        session.callback.displayTransaction(request.transaction[0], confirmed -> {
            if (cancelled) {
                return;
            }
            if (confirmed) {
                run(session, chosen);
            } else {
                listener.onUafAuthenticationFailed(Error.USER_CANCELLED);
            }
        });
    }

    private void run(final AuthRequest session, Authenticator[] chosen) {
        // The whole set is run by the client of its first authenticator.
        AuthenticatorClient client = AuthenticatorRegistry.getInstance().getAuthenticatorClient(chosen[0].getAaid());
        if (client == null) {
            listener.onUafAuthenticationFailed(Error.NO_SUITABLE_AUTHENTICATOR);
            return;
        }
        client.authenticate(session, chosen, new AuthenticationListener() {
            @Override
            public void onFinished() {
                // Unlike the other events, this one is passed on even after a cancel.
                listener.onFinished();
            }

            @Override
            public void onUafAuthenticationFailed(Error error) {
                if (!cancelled) listener.onUafAuthenticationFailed(error);
            }

            @Override
            public void onUafAuthenticationComplete(String responseJson) {
                if (!cancelled) listener.onUafAuthenticationComplete(responseJson);
            }

            @Override
            public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle exts) {
                if (cancelled) {
                    return;
                }
                // The attempt is counted first; with 3 retries known, the third failure becomes
                // USER_LOCKOUT instead of an attempt notice, and while retries are unknown (-1) it
                // never locks out.
                session.lockoutTracker.attemptFailed();
                if (session.lockoutTracker.isLockedOut()) {
                    listener.onUafAuthenticationFailed(new Error(Error.USER_LOCKOUT, authenticator));
                } else {
                    listener.onAuthenticationAttemptFailed(authenticator, exts);
                }
            }

            @Override
            public void onUserLockWarning() {
                if (!cancelled) listener.onUserLockWarning();
            }
        });
    }
}
