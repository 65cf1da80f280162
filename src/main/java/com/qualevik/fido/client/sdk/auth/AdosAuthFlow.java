/*
 * Drives an authentication in which the authenticator captures user data, a capture data request
 * is sent through the ASM channel, and the server decides the outcome. After the authenticator
 * reports success, the registrations are narrowed to one account, asking the caller to choose when
 * several match. CaptureDataTask then sends the capture request in the background, builds a JSON
 * capture message and hands it to the caller's onServerData with this object as the callback. The
 * server outcome returns through onServerAuthenticateComplete. That method either finishes,
 * updates retry counters and asks the authenticator to recapture, or terminates the UI and reports
 * a mapped error.
 */
package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.ados.AdosKeys;
import com.qualevik.fido.client.sdk.authMan.AsmOperations;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.AccountNotifier;
import com.qualevik.fido.client.sdk.exts.Config2;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.fidosdklib.R;
import com.qualevik.sdk.authenticator.AdosAuthenticator;
import com.qualevik.sdk.authenticator.Authenticator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import unnamed.CommonHelpers;

public class AdosAuthFlow extends AuthenticationBase implements IServerDataAuthenticateCallback {

    public Gson gson;
    /**
     * Holds the running capture task. It is set when the task starts and cleared in onPostExecute
     * or onCancelled, so a non-null value means a capture is in progress.
     */
    public CaptureDataTask captureDataTask;

    public AdosAuthFlow() {
        GsonBuilder gsonFactory = new GsonBuilder();
        gsonFactory.disableHtmlEscaping();
        gson = gsonFactory.create();
    }

    @Override
    public AdosAuthenticator adosAuthenticator() {
        // The cast assumes the ASM entry's authenticator is an AdosAuthenticator; any other type
        // throws ClassCastException.
        return (AdosAuthenticator) getAuthenticatorCallback().asm.getEntry().getAuthenticator();
    }

    @Override
    public void onChooseAccountComplete(final AccountInfo accountInfo) {
        // A null account means the user dismissed the chooser. It is reported as USER_CANCELLED
        // through postAuthenticateFail, so any open authenticator UI is closed first.
        if (accountInfo == null) {
            Logger2.error("User cancelled account selection");
            postAuthenticateFail(Error.USER_CANCELLED);
        } else {
            try {
                Logger2.debug("User selected account: " + accountInfo.getUserName());
                // Narrows registrations to the chosen account, because CaptureDataTask reads only
                // the registration at index 0.
                registrations = getAuthRequest().authenticatorStore.filterByAccount(registrations, accountInfo);
                captureDataTask = new CaptureDataTask();
                captureDataTask.execute();
            } catch (UafProcessingException e) {
                Error error = e.getError();
                Logger2.error("Choose account complete failed. Error: [" + error + "]");
                // Unlike postAuthenticateFail, these failures are reported straight to the
                // listener without checking for an active authenticator session.
                getListener().notifyFailed(mapError(error));
            } catch (Exception e) {
                Logger2.error("Choose account complete exception.");
                Logger2.error(Logger2.stackTrace(e));
                getListener().notifyFailed(mapError(Error.UNEXPECTED_ERROR));
            }
        }
    }

    @Override
    public void postAuthenticateFail(Error error) {
        // A session found under this flow's key means the authenticator UI is still open. The
        // failure is reported from the termination callback, so the listener hears of it only
        // after the UI is gone.
        if (getAuthenticatorSessions().find(getSessionKey()) != null) {
            // An authenticator UI is still active; terminate it before reporting the failure.
            Logger2.debug("terminateAuthenticatorUI from postAuthenticateFail");
            terminateAuthenticatorUI(null, false, new Authenticator.TerminateCallback() {
                @Override
                public void onTerminateComplete() {
                    getListener().notifyFailed(error);
                }
            });
        } else {
            getListener().notifyFailed(error);
        }
    }

    @Override
    public void onAuthenticationSuccessful() {
        Logger2.debug("Authentication complete. ADoS capture data available.");
        // With exactly one registration no choice is needed. Otherwise the caller picks an
        // account, and onChooseAccountComplete resumes the flow with this object as its callback.
        if (registrations.size() == 1) {
            captureDataTask = new CaptureDataTask();
            captureDataTask.execute();
        } else {
            getAuthRequest().callback.chooseAccount(getAuthRequest().authenticatorStore.getAccounts(registrations), this);
        }
    }

    @Override
    public void onVerificationAttemptFailed(Authenticator authenticator, Bundle bundle) {
        // Counting is skipped only when the setting parses as true, which Boolean.parseBoolean
        // accepts in any letter case. A missing key defaults to "false", so failures are counted
        // by default.
        if (!Boolean.valueOf(Boolean.parseBoolean(Config2.getInstance()
                .getString("com.qualevik.sdk.disableClientFailureLock", "false")))) {
            countUserFailure(authenticator, bundle);
            countAttemptFailure(authenticator, bundle);
        }
        // The account and key ID are added to the extras only when they are unambiguous, that is,
        // when a single registration remains.
        if (registrations.size() == 1) {
            bundle.putString("userAccount", registrations.get(0).getUsername());
            bundle.putString("userAuthKeyId", registrations.get(0).getKeyId());
        }
        getListener().notifyAttemptFailed(getCurrentAuthenticator(), bundle);
        // The failed attempt is reported before authentication restarts, so the listener sees each
        // failure before the next try begins.
        restartAuthentication();
    }

    @Override
    public Bundle createExtensions() throws Exception {
        Bundle bundle = super.createExtensions();
        // The DEK is added on top of whatever the base class put into the extensions bundle.
        addDekToBundle(bundle);
        return bundle;
    }

    public void addDekToBundle(Bundle bundle) throws Exception {
        Config2 config = Config2.getInstance();
        String decKey = config.getString("com.qualevik.sdk.ados.decChain", null);
        // Only the presence of the decChain setting is tested; its value is not used here.
        if (decKey != null) {
            byte[] dek = AdosKeys.getDek();
            bundle.putByteArray("dek", dek);
        }
    }

    @Override
    public void onServerAuthenticateComplete(String response, short errorCode) {
        // Per the log messages, 1200 is success, 1501 is a user authentication failure and 1493 is
        // a locked authenticator; any other code takes the generic failure path.
        switch (errorCode) {
            case 1200:
                Logger2.debug("ADoS authentication completed successfully.");
                // The server response is passed along when the UI is terminated, and
                // finishAuthentication runs only once termination has completed.
                terminateAuthenticatorUI(response, true, new Authenticator.TerminateCallback() {
                    @Override
                    public void onTerminateComplete() {
                        finishAuthentication();
                    }
                });
                break;
            case 1501:
                Logger2.debug("ADoS authentication failed with a user auth failure.");
                Logger2.debug("ADoS response: " + response);
                // Retry counts from the response's header extensions are applied first, then the
                // authenticator is asked to recapture; the UI is not terminated on this path.
                applyUserRetries(response);
                applyAuthRetries(response);
                recaptureUserData(response);
                break;
            case 1493:
                Logger2.error("ADoS authentication failed because the authenticator is locked");
                terminateAuthenticatorUI(null, false, new Authenticator.TerminateCallback() {
                    @Override
                    public void onTerminateComplete() {
                        getListener().notifyFailed(mapError(Error.USER_LOCKOUT));
                    }
                });
                break;
            default:
                Logger2.error("ADoS authentication failed with error code: " + errorCode);
                final short errorCodeToUse = errorCode;
                terminateAuthenticatorUI(null, false, new Authenticator.TerminateCallback() {
                    @Override
                    public void onTerminateComplete() {
                        int codeToUse = errorCodeToUse;
                        // Codes outside 1200..1500 are shifted by 10000, so 1600 becomes 11600 and
                        // 1100 becomes 11100, while 1498 stays 1498. The message text still
                        // carries the unshifted code.
                        if (codeToUse < 1200 || codeToUse > 1500) {
                            codeToUse += 10000;
                        }

                        Logger2.error("After mapping ADoS authentication failed with error code: " + codeToUse);
                        Error error = new Error(codeToUse,
                                SdkContext.instance().getContext().getString(R.string.ados_server_error, errorCodeToUse));
                        getListener().notifyFailed(mapError(error));
                    }
                });
                break;
        }
    }

    public void recaptureUserData(String response) {
        try {
            Logger2.debug("Attempt to recapture user data using ADoS authenticator with AAID: " + getCurrentAuthenticator().getAaid());
            // Builds the extras for the current AAID from the server response and passes them,
            // with the active session, to the authenticator's failure handler.
            Bundle bundle = Config2.getInstance().getResponseBundle(response, getCurrentAuthenticator().getAaid());
            AdosAuthenticator adosAuthenticator = adosAuthenticator();
            adosAuthenticator.onUserAuthenticationFailed(getAuthenticatorSessions().find(getSessionKey()), bundle);
        } catch (Exception e) {
            Logger2.error("Exception thrown while attempting to perform recapture with AAID: " + getCurrentAuthenticator().getAaid());
            Logger2.error(Logger2.stackTrace(e));
            getListener().notifyFailed(mapError(Error.UNEXPECTED_ERROR));
        }
    }

    private void applyUserRetries(String response) {
        Bundle headerExt = UafMessageUtils.getHeaderExtensions(response);
        if (headerExt != null) {
            String userRetriesRemainingString = headerExt.getString("com.qualevik.user.retriesRemaining");
            if (userRetriesRemainingString != null) {
                // A non-numeric value makes parseInt throw NumberFormatException. Nothing here
                // catches it, so it leaves onServerAuthenticateComplete before recaptureUserData
                // runs.
                int userRetriesRemaining = Integer.parseInt(userRetriesRemainingString);
                getAuthRequest().userRetryManager.setUserRetryAttempts(userRetriesRemaining);
                // The warning fires only when exactly one user retry remains: a header value of
                // "1" warns, while "0" or "2" does not.
                if (getAuthRequest().userRetryManager.getUserRetryAttempts() == 1) {
                    getListener().notifyUserLockWarning();
                }
            }
        }
    }

    private void applyAuthRetries(String response) {
        Bundle headerExt = UafMessageUtils.getHeaderExtensions(response);
        if (headerExt != null) {
            String authRetriesRemainingString = headerExt.getString("com.qualevik.authRequest.retriesRemaining");
            if (authRetriesRemainingString != null) {
                int authRetriesRemaining = Integer.parseInt(authRetriesRemainingString);
                // Authentication retries only update the lockout tracker; unlike user retries,
                // they raise no warning.
                getAuthRequest().lockoutTracker.setRetriesRemaining(authRetriesRemaining);
            }
        }
    }

    /**
     * doInBackground sends the capture request off the calling thread. On success, onPostExecute
     * builds the capture message and forwards it to the caller.
     */
    public class CaptureDataTask extends TaskExecutor<Error> {

        @Override
        public Error doInBackground() {
            Error error;
            try {
                // The user name is recorded only while on the last authenticator in the ID list,
                // for example at index 2 of 3. sendCaptureData notifies AccountNotifier only when
                // a user name is set.
                if (getCurrentAuthenticatorIndex() == getAuthenticatorIds().length - 1) {
                    // On the last authenticator, keep the user name of the registration.
                    getAuthRequest().userName = registrations.get(0).getUsername();
                }

                // Only the first registration is used; after account filtering, or on the
                // single-registration path, it is the one intended. An empty list throws here and
                // ends as UNEXPECTED_ERROR.
                CaptureDataRequest captureDataRequest = new CaptureDataRequest(getAuthRequest().finalChallenge,
                        UafMessageUtils.uafDecodeKeyId(registrations.get(0).getKeyId()),
                        registrations.get(0).getKeyData());

                // The request goes over a one-element channel list that holds only this flow's ASM
                // callback.
                ArrayList<AuthenticatorCallback<AsmOperations>> asmChannels = new ArrayList<>(1);
                asmChannels.add(getAuthenticatorCallback());

                captureDataRequest.send(asmChannels);

                error = Error.NO_ERROR;
            } catch (final UafProcessingException e) {
                return CommonHelpers.appendErrorAndLog(e,
                        CommonHelpers.newStringBuilder("Send capture data task failed. Error: ["), "]");
            } catch (final Throwable t) {
                CommonHelpers.logStringAndThrowable("Exception thrown during send capture data task.", t);
                error = Error.UNEXPECTED_ERROR;
            }

            return error;
        }

        @Override
        public void onPostExecute(Error error) {
            // Cleared first so that a later account selection can start a new task.
            captureDataTask = null;
            Logger2.debug("Send Capture Data post execute");
            // A zero error code is treated as success.
            if (error.getCode() == 0) {
                sendCaptureData();
            } else {
                Logger2.error("Send capture data error. Code: " + error.getCode() + ". Message: " + error.getMessage());
                postAuthenticateFail(mapError(error));
            }
        }

        @Override
        public void onCancelled() {
            captureDataTask = null;
        }

        public String buildCaptureDataMessage() throws Exception {
            Logger2.debug("Create capture data message");

            AuthenticationResponse[] responses = new AuthenticationResponse[1];
            // A single response is built from the preferred request, the final challenge and the
            // authenticator info, and serialized as a one-element JSON array.
            responses[0] = CaptureDataBuilder.build(getAuthRequest().getRequest(), getAuthRequest().finalChallenge,
                    getAuthenticatorCallback().authenticatorInfo);

            return gson.toJson(responses);
        }

        public void sendCaptureData() {
            try {
                if (getAuthRequest().userName != null) {
                    // Pass on the user name recorded by the capture data task.
                    AccountNotifier.getInstance().notifyAccount(getAuthRequest());
                }

                String message = buildCaptureDataMessage();
                Logger2.debug("**** CAPTURE DATA MESSAGE ****");
                Logger2.debug(message);

                // Passing this flow as the server-data callback routes the server's verdict back
                // into onServerAuthenticateComplete.
                getAuthRequest().callback.onServerData(message, AdosAuthFlow.this);
            } catch (Exception e) {
                CommonHelpers.logMessageAndThrowable("Exception thrown while attempting to create capture data.", e);
                postAuthenticateFail(mapError(Error.UNEXPECTED_ERROR));
            }
        }

    }
}
