/*
 * Entry point for UAF authentication. Three public methods differ only in their callback type and
 * in whether a failure dialog is shown, and all of them funnel into authenticateInternal. An
 * authenticating flag allows one run at a time, and each accepted run gets a fresh AuthRequest
 * session. AuthenticatorFilterTask then parses the request in the background, picks the preferred
 * message, derives the appId and final challenge, and filters the registered authenticators by
 * policy and by request. A selector chosen for the request then takes over, and its listener
 * relays results to the caller's callback and clears the flag.
 */
package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticationCallbackAdapter;
import com.qualevik.fido.client.sdk.core.AuthenticationCallback;
import com.qualevik.fido.client.sdk.core.BackupAuthenticatorInfo;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationExCallback;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.Config2;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.policy.AuthenticatorRegConverter;
import com.qualevik.fido.client.sdk.policy.FilterResult;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.uaf.client.ClientSession;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import unnamed.CommonHelpers;

/**
 * Runs the UAF authentication operation: validates the authentication request,
 * filters the available authenticators against its policy and hands the
 * authentication over to the selected authenticator.
 */
public class UafAuthenticationOperation implements UafAuthenticationApi, IUafCancellableClientOperation {

    /**
     * HTML escaping is disabled, so the final challenge JSON keeps characters such as '<' or '='
     * as they are.
     */
    public Gson gson;
    /**
     * The per-run session, replaced by initSession on every accepted call. The filter task, the
     * selector and the retry setters all read it.
     */
    public AuthRequest authenticationSession;
    /**
     * The selector that carries out authentication after filtering. It is null until
     * startAuthentication runs and is reset by initSession.
     */
    public AuthenticatorSelector authenticationListener;
    /**
     * Holds the running filter task, or null when none is running; cancelAuthenticationUI uses it
     * to stop the task.
     */
    public AuthenticatorFilterTask authenticationCallbackHolder;
    /**
     * Set when the filter task is launched. It is cleared when filtering fails or is cancelled,
     * when cancelAuthenticationUI runs, or when the listener reports finished, failed or complete.
     * While it is true, new calls are ignored.
     */
    public boolean authenticating = false;

    public UafAuthenticationOperation() {
        GsonBuilder gsonFactory = new GsonBuilder();
        gsonFactory.disableHtmlEscaping();
        gson = gsonFactory.create();
    }

    // UafAuthenticationApi

    @Override
    public void authenticate(String authenticationRequest,
                             Bundle callerExtras,
                             IFidoSdk.AuthenticatorFilter authenticatorFilter,
                             AuthenticationCallback callback) {
        // A null callback throws at once, because there would be nowhere to report a failure.
        if (callback == null) {
            throw new NullPointerException("authenticationCallback is null");
        }

        AuthenticationCallbackAdapter callbackWrapper = new AuthenticationCallbackAdapter(callback);
        // authenticate and authenticateUafEx ask for the failure dialog, while authenticateUaf
        // passes false.
        authenticateInternal(authenticationRequest, callerExtras, authenticatorFilter, callbackWrapper, true);
    }

    @Override
    public void authenticateUaf(String authenticationRequest,
                             Bundle callerExtras,
                             IFidoSdk.AuthenticatorFilter authenticatorFilter,
                             IUafAuthenticationCallback callback) {
        if (callback == null) {
            throw new NullPointerException("authenticationCallback is null");
        }

        AuthenticationCallbackAdapter callbackWrapper = new AuthenticationCallbackAdapter(callback);
        authenticateInternal(authenticationRequest, callerExtras, authenticatorFilter, callbackWrapper, false);
    }

    @Override
    public void authenticateUafEx(String authenticationRequest,
                           Bundle callerExtras,
                           IFidoSdk.AuthenticatorFilter authenticatorFilter,
                           IUafAuthenticationExCallback callback) {
        if (callback == null) {
            throw new NullPointerException("authenticationCallback is null");
        }

        AuthenticationCallbackAdapter callbackWrapper = new AuthenticationCallbackAdapter(callback);
        authenticateInternal(authenticationRequest, callerExtras, authenticatorFilter, callbackWrapper, true);
    }

    private void authenticateInternal(String authenticationRequest,
                             Bundle callerExtras,
                             IFidoSdk.AuthenticatorFilter authenticatorFilter,
                             AuthenticationCallbackAdapter callback,
                             boolean showFailureDialog) {
        CommonHelpers.logThreeStrings("**************************", "SDK UAF AUTHENTICATE START", "**************************");

        // A call made while a run is in progress returns silently, and its caller receives no
        // callback at all.
        if (!authenticating) {
            Logger2.debug("Async task not running, go ahead...");
        } else {
            Logger2.debug("Async task running, do nothing.");
            return;
        }
        // Both checks run before initSession, so a rejected call leaves the current session and
        // its callback untouched.
        if(!validateRequest(authenticationRequest, callback)) {
            return;
        }
        if (!SdkContext.instance().isInitialised()) {
            callback.onUafAuthenticationFailed(Error.SDK_NOT_INITIALISED);
            return;
        }

        initSession(callback, showFailureDialog);
        authenticationCallbackHolder = new AuthenticatorFilterTask(authenticationRequest, callerExtras, authenticatorFilter);
        // The flag is set before execute, so the guard above rejects any call made from this point
        // on.
        authenticating = true;
        authenticationCallbackHolder.execute();
    }

    private void initSession(AuthenticationCallbackAdapter callback, boolean showFailureDialog) {
        // Drops references to the previous run's task and selector, gives the new session fresh
        // retry and lockout state, and clears the shared client session.
        authenticationCallbackHolder = null;
        authenticationListener = null;
        authenticationSession = new AuthRequest();
        authenticationSession.callback = callback;
        authenticationSession.authenticatorStore = new AuthenticatorStore();
        authenticationSession.userRetryManager = new UserAuthRetryAttemptManager();
        authenticationSession.lockoutTracker = new LockoutTracker();
        authenticationSession.showFailureDialog = showFailureDialog;
        ClientSession.getInstance().clear();
    }

    /**
     * Only null is rejected here; other malformed input is caught later by validation inside the
     * filter task.
     */
    private boolean validateRequest(String authenticationRequest, AuthenticationCallbackAdapter callback) {
        if(authenticationRequest == null) {
            Logger2.error("authenticationRequest is null");
            callback.onUafAuthenticationFailed(Error.UNEXPECTED_ERROR);
            return false;
        }
        return true;
    }

    // Callback Implementations

    @Override
    public void cancelAuthenticationUI() {
        // Stops the filter task if it is still running and clears the flag so a new call can
        // start. If authentication has already been handed over, the selector is asked to cancel
        // its UI.
        if (authenticationCallbackHolder != null) {
            Logger2.debug("cancelAuthenticationUI cancelling mFilterAuthAuthenticatorsTask");
            authenticationCallbackHolder.cancel();
        }
        authenticating = false;

        if (authenticationListener != null) {
            authenticationListener.cancelAuthenticationUI();
        }
    }

    @Override
    public void setUserRetryAttempts(int userRetryAttempts) {
        // Before the first accepted authenticate call there is no session, so these setters have
        // no effect.
        if (authenticationSession != null) {
            authenticationSession.userRetryManager.setUserRetryAttempts(userRetryAttempts);
        }
    }

    @Override
    public void setAuthRetryAttempts(int authRetryAttempts) {
        if (authenticationSession != null) {
            authenticationSession.lockoutTracker.setRetriesRemaining(authRetryAttempts);
        }
    }

    public class AuthenticatorFilterTask extends TaskExecutor<Error> {

        /**
         * The request, filter and extras are fixed at construction. policyResult is written in
         * doInBackground and read by startAuthentication.
         */
        public final String requestJson;
        public final IFidoSdk.AuthenticatorFilter filter;
        public final Bundle bundle;
        public FilterResult policyResult;

        public AuthenticatorFilterTask(String authenticationRequest,
                                Bundle callerExtras,
                                IFidoSdk.AuthenticatorFilter authenticatorFilter) {
            this.requestJson = authenticationRequest;
            this.filter = authenticatorFilter;
            this.bundle = callerExtras;
        }

        @Override
        public Error doInBackground() {
            Error error;

            AuthenticatorRegConverter converter = SdkContext.instance().getAuthenticatorRegConverter();
            Logger2.debug("Authentication: " + requestJson);
            try {
                // Inspect json - expecting AuthenticationRequest
                UafProtocolMessageBase[] uafProtocolMessageAry = UafMessageUtils.validateUafMessage(requestJson,
                        UafMessageUtils.OpDirection.Request,
                        Operation.Auth, true);
                // Exactly one UAF message is accepted; any other count gives PROTOCOL_ERROR. If
                // the returned array is not an AuthenticationRequest array, the cast throws and
                // the run ends as UNEXPECTED_ERROR.
                if (uafProtocolMessageAry.length == 1) {
                    authenticationSession.requests = (AuthenticationRequest[]) uafProtocolMessageAry;
                    authenticationSession.preferredIndex = UafMessageUtils.getMostPreferredMessageIndex(authenticationSession.requests);
                    authenticationSession.callerExtras = bundle;

                    // Use the most preferred AuthenticationRequest in the message.
                    AuthenticationRequest authRequest = authenticationSession.getRequest();
                    // Parse application extension data.
                    Config2.applyExtensions(authRequest.header.exts);

                    // A null or empty appID falls back to the app's own facet ID.
                    if (authRequest.header.appID == null || authRequest.header.appID.length() == 0) {
                        // no appID is included in the message, just use the default
                        authenticationSession.appId = UafMessageUtils.getFacetId(SdkContext.instance().getContext());
                    } else {
                        // appId is included in the message, use that
                        authenticationSession.appId = authRequest.header.appID;
                    }

                    // Built from the chosen appId and the request's challenge, so the facet-ID
                    // fallback above also changes the final challenge.
                    authenticationSession.finalChallenge = UafMessageUtils.createFinalChallenge(authenticationSession.appId,
                            authRequest.challenge,
                            gson);

                    // Get authenticators
                    FilterResult compliantPolicy = converter.filterByPolicy(
                            AuthenticatorRegistry.getInstance().getAuthenticators(), authRequest.policy,
                            authenticationSession.appId, filter, null);
                    // Filtering runs in two stages: first by policy over every registry
                    // authenticator, then narrowed by the request. An empty result fails with
                    // NO_SUITABLE_AUTHENTICATOR.
                    policyResult = converter.filterByRequest(compliantPolicy, authRequest);
                    if (policyResult.getAuthenticators().length == 0) {
                        Logger2.error("No suitable authenticators found.");
                        throw new UafProcessingException(Error.NO_SUITABLE_AUTHENTICATOR);
                    }
                } else {
                    Logger2.error("Invalid number of UAF messages in the request.");
                    throw new UafProcessingException(Error.PROTOCOL_ERROR);
                }
                error = Error.NO_ERROR;
            } catch (final UafProcessingException e) {
                return CommonHelpers.appendErrorAndLog(e,
                        CommonHelpers.newStringBuilder("Authentication failed. Error: ["), "]");
            } catch (final Throwable t) {
                CommonHelpers.logStringAndThrowable("Exception thrown during authentication", t);
                error = Error.UNEXPECTED_ERROR;
            }

            return error;
        }

        @Override
        public void onPostExecute(Error error) {
            // Cleared first so cancelAuthenticationUI no longer tries to cancel a finished task.
            authenticationCallbackHolder = null;
            Logger2.debug("Authentication filter authenticators post execute");

            // Notify the user if they are about to be locked.
            if (authenticationSession.userRetryManager.getUserRetryAttempts() == 1) {
                // The warning is raised whenever one user retry remains, before the filter outcome
                // is checked, so it also fires when filtering failed.
                authenticationSession.callback.onUserLockWarning();
            }

            // Reset the authentication attempt counter.
            authenticationSession.lockoutTracker.reset();

            // On a zero code the selector takes over and the flag stays set. Otherwise the flag is
            // cleared and the failure goes straight to the caller.
            if (error.getCode() == 0) {
                startAuthentication();
            } else {
                Logger2.error("Filter authenticators error. Code: " + error.getCode() + ". Message: " + error.getMessage());
                authenticating = false;
                authenticationSession.callback.onUafAuthenticationFailed(error);
            }
        }

        @Override
        public void onCancelled() {
            // Cancellation clears the flag and the task reference but sends no callback to the
            // caller.
            authenticating = false;
            authenticationCallbackHolder = null;
        }

        private void startAuthentication() {
            // The selector is chosen from the preferred request and stored so that
            // cancelAuthenticationUI can reach it.
            authenticationListener = AuthenticatorUtils.getSelector(authenticationSession.getRequest());
            authenticationListener.authenticate(authenticationSession, policyResult, new AuthenticationListener() {

                @Override
                public void onFinished() {
                    authenticating = false;
                }

                @Override
                public void onUafAuthenticationFailed(Error error) {
                    authenticating = false;

                    // A BACKUP_AUTHENTICATOR_CHOSEN error is turned into
                    // onChooseBackupAuthenticator, carrying the authenticator taken from the
                    // error, instead of a failure.
                    if (error.getCode() == Error.BACKUP_AUTHENTICATOR_CHOSEN.getCode()) {
                        BackupAuthenticatorInfo info = new BackupAuthenticatorInfo();
                        info.setAuthenticator(error.getAuthenticator());
                        authenticationSession.callback.onChooseBackupAuthenticator(info);
                    } else {
                        authenticationSession.callback.onUafAuthenticationFailed(error);
                    }
                }

                @Override
                public void onUafAuthenticationComplete(String responseJson) {
                    authenticating = false;
                    authenticationSession.callback.onUafAuthenticationComplete(responseJson);
                }

                @Override
                public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle exts) {
                    // Attempt failures and lock warnings pass straight through and leave the flag
                    // set, because authentication is still in progress.
                    authenticationSession.callback.onAuthenticationAttemptFailed(authenticator, exts);
                }

                @Override
                public void onUserLockWarning() {
                    authenticationSession.callback.onUserLockWarning();
                }

            });
        }

    }

}
