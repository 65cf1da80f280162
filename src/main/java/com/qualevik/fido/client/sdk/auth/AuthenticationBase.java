package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AsmOperations;
import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorHolder;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IChooseAccountCallback;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.Config2;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.sdk.authenticator.AdosAuthenticator;
import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.authenticator.AbstractAuthenticator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Authentication with the SDK's own authenticators of a chosen set, one after the other: each
 * captures the user for the app's keys on it, and the subclass turns the capture into the UAF
 * exchange. Results go to the listener the authentication was started with.
 */
public abstract class AuthenticationBase implements IChooseAccountCallback, Authenticator.AuthenticatorCallback {

    /** The app's keys on the current authenticator. */
    public List<KeyRecord> registrations = new ArrayList<>();

    private AuthRequest authRequest;
    private com.qualevik.fido.client.sdk.model.Authenticator[] authenticators;
    private int currentAuthenticatorIndex;
    private AuthenticatorCallback<AsmOperations> authenticatorCallback;
    private Notifier listener;
    private final Sessions authenticatorSessions = new Sessions();
    /** The server's reply that completed the current authenticator (terminated with true). */
    private String serverResponse;

    /** The ADoS authenticator of the current channel. */
    public abstract AdosAuthenticator adosAuthenticator();

    /** The authenticator has captured the user. */
    public abstract void onAuthenticationSuccessful();

    /** The authenticator's capture did not verify; the bundle tells the app about the attempt. */
    public abstract void onVerificationAttemptFailed(Authenticator authenticator, Bundle bundle);

    /** Starts with the first authenticator of the set. */
    public void authenticate(AuthRequest session, com.qualevik.fido.client.sdk.model.Authenticator[] authenticators,
                             AuthenticationListener listener) {
        this.authRequest = session;
        this.authenticators = authenticators;
        this.listener = new Notifier(listener);
        currentAuthenticatorIndex = 0;
        startAuthenticator();
    }

    /**
     * Opens the channel to the current authenticator's ASM, loads the app's keys on it and lets the
     * authenticator capture; an authenticator without keys is NO_SUITABLE_AUTHENTICATOR.
     */
    private void startAuthenticator() {
        try {
            String aaid = getCurrentAuthenticator().getAaid();
            AuthenticatorHolder holder = AuthenticatorRegistry.getInstance().findEntry(aaid);
            if (holder == null) {
                throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
            }
            authenticatorCallback = new AuthenticatorCallback<>((AsmOperations) holder.getOperations());
            registrations = new ArrayList<>(Arrays.asList(
                    authRequest.authenticatorStore.getRegistrations(authRequest.appId, aaid)));
            if (registrations.isEmpty()) {
                throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
            }
            Authenticator.KeyInfo[] keys = new Authenticator.KeyInfo[registrations.size()];
            for (int i = 0; i < keys.length; i++) {
                keys[i] = registrations.get(i).getKeyData();
            }
            String instanceId = ((AbstractAuthenticator) adosAuthenticator()).authenticate(keys, createExtensions(), this);
            if (instanceId != null) {
                authenticatorSessions.put(getSessionKey(), instanceId);
            }
        } catch (UafProcessingException e) {
            Logger2.error("Start authenticator failed. Error: [" + e.getError() + "]");
            postAuthenticateFail(mapError(e.getError()));
        } catch (Exception e) {
            Logger2.error("Exception thrown while starting the authenticator.");
            Logger2.error(Logger2.stackTrace(e));
            postAuthenticateFail(mapError(Error.UNEXPECTED_ERROR));
        }
    }

    /** Lets the current authenticator capture again. */
    public void restartAuthentication() {
        startAuthenticator();
    }

    /** The current authenticator is done: on to the next one, or the authentication is complete. */
    public void finishAuthentication() {
        if (currentAuthenticatorIndex < authenticators.length - 1) {
            currentAuthenticatorIndex++;
            startAuthenticator();
        } else {
            getListener().notifyComplete(serverResponse);
        }
    }

    public void postAuthenticateFail(Error error) {
        getListener().notifyFailed(error);
    }

    /** The authenticator failed: its code and message end the authentication. */
    @Override
    public void onFailed(Authenticator authenticator, int errorCode, String message) {
        Logger2.error("Authenticator failed. Code: " + errorCode + ". Message: " + message);
        postAuthenticateFail(mapError(new Error(errorCode, message)));
    }

    /** The error as reported for the current authenticator. */
    public Error mapError(Error error) {
        return authenticators == null ? error : new Error(error, getCurrentAuthenticator());
    }

    /** The authenticator's settings: the app's extras, then the request's header extensions. */
    public Bundle createExtensions() throws Exception {
        Bundle bundle = new Bundle();
        if (authRequest.callerExtras != null) {
            bundle.putAll(authRequest.callerExtras);
        }
        Extension[] exts = authRequest.getRequest().header.exts;
        if (exts != null) {
            for (Extension ext : exts) {
                bundle.putString(ext.id, ext.data);
            }
        }
        return bundle;
    }

    /**
     * Ends the current authenticator's UI with the server's decision; a reply given is passed on as
     * its response bundle. A failure to terminate is reported as UNEXPECTED_ERROR and the callback
     * does not run.
     */
    public void terminateAuthenticatorUI(String uafMessage, boolean result, Authenticator.TerminateCallback callback) {
        try {
            String instanceId = authenticatorSessions.remove(getSessionKey());
            Bundle bundle = null;
            if (uafMessage != null) {
                bundle = Config2.getInstance().getResponseBundle(uafMessage, getCurrentAuthenticator().getAaid());
            }
            if (result) {
                serverResponse = uafMessage;
            }
            adosAuthenticator().terminate(instanceId, result, bundle, callback);
        } catch (Exception e) {
            Logger2.error("Exception thrown while attempting to terminate authenticator with AAID: "
                    + getCurrentAuthenticator().getAaid());
            Logger2.error(Logger2.stackTrace(e));
            getListener().notifyFailed(mapError(Error.UNEXPECTED_ERROR));
        }
    }

    /** One of the user's known remaining attempts is used up. */
    public void countUserFailure(Authenticator authenticator, Bundle bundle) {
        int remaining = authRequest.userRetryManager.getUserRetryAttempts();
        if (remaining > 0) {
            authRequest.userRetryManager.setUserRetryAttempts(remaining - 1);
        }
    }

    /** The failed attempt counts against the request's retries. */
    public void countAttemptFailure(Authenticator authenticator, Bundle bundle) {
        authRequest.lockoutTracker.attemptFailed();
    }

    public AuthRequest getAuthRequest() {
        return authRequest;
    }

    public AuthenticatorCallback<AsmOperations> getAuthenticatorCallback() {
        return authenticatorCallback;
    }

    public Notifier getListener() {
        return listener;
    }

    public Sessions getAuthenticatorSessions() {
        return authenticatorSessions;
    }

    /** The current authenticator's running UI is kept under its AAID. */
    public String getSessionKey() {
        return getCurrentAuthenticator().getAaid();
    }

    public com.qualevik.fido.client.sdk.model.Authenticator getCurrentAuthenticator() {
        return authenticators[currentAuthenticatorIndex];
    }

    public int getCurrentAuthenticatorIndex() {
        return currentAuthenticatorIndex;
    }

    /** The AAIDs of the set, in order. */
    public String[] getAuthenticatorIds() {
        String[] ids = new String[authenticators.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = authenticators[i].getAaid();
        }
        return ids;
    }

    /** Passes the authentication's events to the listener it was started with. */
    public static class Notifier {
        private final AuthenticationListener listener;

        public Notifier(AuthenticationListener listener) {
            this.listener = listener;
        }

        public void notifyFailed(Error error) {
            listener.onUafAuthenticationFailed(error);
        }

        public void notifyAttemptFailed(com.qualevik.fido.client.sdk.model.Authenticator authenticator, Bundle exts) {
            listener.onAuthenticationAttemptFailed(authenticator, exts);
        }

        public void notifyUserLockWarning() {
            listener.onUserLockWarning();
        }

        public void notifyComplete(String response) {
            listener.onUafAuthenticationComplete(response);
        }
    }

    /** Instance IDs of the authenticator UIs still running, by session key. */
    public static class Sessions {
        private final Map<String, String> instanceIds = new HashMap<>();

        public synchronized String find(String key) {
            return instanceIds.get(key);
        }

        public synchronized void put(String key, String instanceId) {
            instanceIds.put(key, instanceId);
        }

        public synchronized String remove(String key) {
            return instanceIds.remove(key);
        }
    }
}
