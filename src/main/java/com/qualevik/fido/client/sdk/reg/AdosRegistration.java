package com.qualevik.fido.client.sdk.reg;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.ados.AdosKeys;
import com.qualevik.fido.client.sdk.authMan.AsmOperations;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.Config2;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.qualevik.fidosdklib.R;
import com.qualevik.sdk.authenticator.AdosAuthenticator;
import com.qualevik.sdk.authenticator.Authenticator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import unnamed.CommonHelpers;

/**
 * This class handles the registration round of an ADoS registration process.
 */
public class AdosRegistration extends AuthenticatorRegistration implements IServerDataAuthenticateCallback {

    /**
     * The task that processes the capture data
     */
    public CaptureDataTask captureTask;
    /**
     * The fully configured gson object for serialising data
     */
    public Gson gson;

    /**
     * Constructor
     */
    public AdosRegistration() {
        // Configure builder
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Set no escaping of HTML chars
        gsonBuilder.disableHtmlEscaping();
        // Build
        this.gson = gsonBuilder.create();
    }

    /**
     * The failure is reported only after the ADoS UI has been terminated. If termination itself
     * throws, terminateAdos reports UNEXPECTED_ERROR instead and this error is not passed on.
     */
    @Override
    public void postRegisterFail(final Error error) {
        // Do we have an ADoS authenticator instance ID?
        if (getSelection().getInstanceId(getInstanceKey()) != null) {
            // We do, so terminate the ADoS UI
            Logger2.debug("terminateAdosAuthenticatorUI from postRegisterFail");
            terminateAdos(null, false, new Authenticator.TerminateCallback() {
                @Override
                public void onTerminateComplete() {
                    // Call post to return to the application
                    getCallback().onRegistrationFailed(error);
                }
            });
        } else {
            Logger2.debug("postRegisterFail instanceID null");
            // No instance ID, so immediate callback
            getCallback().onRegistrationFailed(error);
        }
    }

    /**
     * The DEK is added only when a decChain parameter is configured. An exception from getDek
     * propagates out of buildBundle.
     */
    public void addDekToBundle(Bundle bundle) throws Exception {
        // Only when a decChain has been configured
        if (Config2.getInstance().getString("com.qualevik.sdk.ados.decChain", null) != null) {
            // Add the DEK to the bundle
            bundle.putByteArray("dek", AdosKeys.getDek());
        }
    }

    /**
     * Called when the ADoS registration has completed and capture data is available.
     */
    public void onRegisterComplete(Authenticator authenticator, String instanceId) {
        // Capture data is processed on a background task. captureTask holds the task until
        // post-execute or cancellation clears it.
        Logger2.debug("Registration complete. ADoS Capture data available.");
        // Create and invoke capture task
        captureTask = new CaptureDataTask();
        captureTask.execute();
    }

    @Override
    public Bundle buildBundle() throws Exception {
        Bundle bundle = super.buildBundle();
        // The superclass bundle is extended in place, so every bundle built for ADoS carries the
        // DEK when one is configured.
        addDekToBundle(bundle);
        return bundle;
    }

    @Override
    public AdosAuthenticator getAdosAuthenticator() {
        // The cast requires the ADoS entry's authenticator to be an AdosAuthenticator; any other
        // type throws ClassCastException.
        return (AdosAuthenticator) getAdosEntry().authenticator.getHandle().getAuthenticator();
    }

    /**
     * @see IServerDataAuthenticateCallback#onServerAuthenticateComplete(String, short)
     */
    @Override
    public void onServerAuthenticateComplete(String serverData, final short errorCode) {
        // The place of default among the cases does not affect matching, so 1493 still reaches its
        // own case.
        switch (errorCode) {
            case 1200:
                // Authentication passed so terminate the ADoS UI
                Logger2.debug("ADoS authentication completed successfully.");
                // The server data is handed to terminate, which builds the response bundle from
                // it. result is true only on this path.
                terminateAdos(serverData, true, new Authenticator.TerminateCallback() {
                    @Override
                    public void onTerminateComplete() {
                        // Send the response up to the application
                        postRegisterSuccess();
                    }
                });
                break;
            case 1501:
                // Authentication failed so recapture
                Logger2.debug("ADoS authentication failed with a user auth failure.");
                Logger2.debug("ADoS response: " + serverData);
                // The ADoS UI is left open for another capture. Registration continues through a
                // later onServerAuthenticateComplete.
                recapture(serverData);
                break;
            default:
                // Authentication failed so terminate the ADoS UI
                Logger2.error("ADoS authentication failed with error code: " + errorCode);
                terminateAdos(null, false, new Authenticator.TerminateCallback() {
                    @Override
                    public void onTerminateComplete() {
                        // Codes outside 1200 to 1500 get 10000 added, for example 1600 becomes
                        // 11600 and 404 becomes 10404, while 1300 stays 1300. The message still
                        // shows the original code.
                        int error = errorCode;
                        // Do we need to remap it?
                        if (error < 1200 || error > 1500) {
                            // We do so apply it
                            error += 10000;
                        }
                        Logger2.error("After mapping ADoS authentication failed with error code: " + error);
                        // Construct error with informative message
                        Error resultError = new Error(error,
                                SdkContext.instance().getContext().getString(R.string.ados_server_error, errorCode));
                        // Post failure
                        getCallback().onRegistrationFailed(wrapError(resultError));
                    }
                });
                break;
            case 1493:
                // User locked, so lockout
                Logger2.error("ADoS authentication failed because the authenticator is locked");
                terminateAdos(null, false, new Authenticator.TerminateCallback() {
                    @Override
                    public void onTerminateComplete() {
                        getCallback().onRegistrationFailed(wrapError(Error.USER_LOCKOUT));
                    }
                });
                break;
        }
    }

    /**
     * Terminate the ADoS UI.
     *
     * @param uafMessage The UAF response message
     * @param result     The result to be passed back to the authenticator
     * @param callback   The callback for the operation
     */
    public boolean terminateAdos(final String uafMessage, final boolean result,
                                 Authenticator.TerminateCallback callback) {
        // Clears the authenticator reference first. The bundle stays null unless a UAF message is
        // given. On an exception this method reports UNEXPECTED_ERROR itself and returns false,
        // and the terminate callback never runs, so callers must not report a second failure.
        try {
            // Clear the reference to the authenticator
            setAuthenticator(null);
            // Build up the bundle
            Bundle bundle = null;
            // Have we been provided with a UAF message?
            if (uafMessage != null) {
                // We have so extract and put in bundle
                bundle = Config2.getInstance().getResponseBundle(uafMessage, getAuthenticatorInfo().getAaid());
            }
            // Get the ados authenticator instance
            AdosAuthenticator authenticator = getAdosAuthenticator();
            // Terminate
            authenticator.terminate(getSelection().getInstanceId(getInstanceKey()), result, bundle, callback);
            // Success
            return true;
        } catch (Exception e) {
            // Log error
            Logger2.error("Exception thrown while attempting to terminate ADOS authenticator with AAID: " +
                    getAuthenticatorInfo().getAaid());
            Logger2.error(Logger2.stackTrace(e));
            // Post failure
            getCallback().onRegistrationFailed(wrapError(Error.UNEXPECTED_ERROR));
        }
        return false;
    }

    /**
     * Asks the ADoS authenticator to recapture the user data.
     *
     * @param uafMessage The UAF response message
     */
    public void recapture(String uafMessage) {
        // Passes the server's response bundle to the authenticator so it can tell the user and
        // capture again. Any exception ends the registration with UNEXPECTED_ERROR.
        try {
            // Build recapture authenticator intent extras bundle
            Logger2.debug("Attempt to recapture user data using ADoS authenticator with AAID: " +
                    getAuthenticatorInfo().getAaid());
            Bundle bundle = Config2.getInstance().getResponseBundle(uafMessage, getAuthenticatorInfo().getAaid());
            // Get the ados authenticator instance
            AdosAuthenticator authenticator = getAdosAuthenticator();
            // Inform the user authentication failed
            authenticator.onUserAuthenticationFailed(getSelection().getInstanceId(getInstanceKey()), bundle);
        } catch (Exception e) {
            // Log error
            Logger2.error("Exception thrown while attempting to perform recapture with AAID: " +
                    getAuthenticatorInfo().getAaid());
            Logger2.error(Logger2.stackTrace(e));
            // Post failure
            getCallback().onRegistrationFailed(wrapError(Error.UNEXPECTED_ERROR));
        }
    }

    /**
     * This class handles the asynchronous processing of the capture data
     */
    public class CaptureDataTask extends TaskExecutor<Error> {

        /**
         * Runs the registration processor over a single-entry list, the ADoS entry, using the
         * session's final challenge. A UafProcessingException maps to its own error; any other
         * throw maps to UNEXPECTED_ERROR.
         */
        @Override
        public Error doInBackground() {
            try {
                // Create the processor for the final challenge
                RegistrationProcessor processor = new RegistrationProcessor(getAuthSession().finalChallenge);
                // Create the list of entries to process
                ArrayList<RegistrationEntry<AsmOperations>> registrationEntries = new ArrayList<>(1);
                // Add in the ADoS entry
                registrationEntries.add(getAdosEntry());
                // Process the entries
                processor.process(registrationEntries);
            } catch (UafProcessingException e) {
                return CommonHelpers.appendErrorAndLog(e,
                        CommonHelpers.newStringBuilder("Send capture data task failed. Error: ["), "]");
            } catch (Throwable t) {
                CommonHelpers.logThrowable("Exception thrown during send capture data task.", t);
                return Error.UNEXPECTED_ERROR;
            }
            return Error.NO_ERROR;
        }

        @Override
        public void onPostExecute(Error error) {
            // The reference is cleared before branching, so it is null whichever way the result
            // goes.
            captureTask = null;
            Logger2.debug("Send Capture Data post execute");
            if (error.getCode() == 0) {
                sendCaptureData();
            } else {
                Logger2.error("Send capture data error. " + "Code: " + error.getCode() + ". Message: " +
                        error.getMessage());
                // The failure goes through postRegisterFail so that the ADoS UI is terminated
                // before the application is told.
                postRegisterFail(wrapError(error));
            }
        }

        @Override
        public void onCancelled() {
            captureTask = null;
        }

        /**
         * Builds the ADoS capture data message.
         *
         * @return The request message
         * @throws Exception An unexpected exception occurred
         */
        public String createCaptureDataMessage() throws Exception {
            // Produces a JSON array holding exactly one RegistrationResponse. The serialiser does
            // not escape HTML, so characters such as < and & are written as they are.
            Logger2.debug("Create capture data message");
            // Build response list
            RegistrationResponse[] registrationResponseArray = new RegistrationResponse[1];
            // Build ADoS response
            RegistrationResponse adosRegistrationResponse = RegistrationResponseBuilder.build(
                    getAuthSession().getRequestMessage(), getAuthSession().finalChallenge,
                    getAdosEntry().responseData);
            // Add to array
            registrationResponseArray[0] = adosRegistrationResponse;
            // Convert array to JSON string
            return gson.toJson(registrationResponseArray);
        }

        public void sendCaptureData() {
            // Serialise the data to send
            try {
                String uafMessage = createCaptureDataMessage();
                Logger2.debug("**** CAPTURE DATA MESSAGE ****");
                Logger2.debug(uafMessage);
                // This instance is passed as the server data callback, so the server's reply comes
                // back through onServerAuthenticateComplete.
                getAuthSession().serverDataCallback.onServerData(uafMessage, AdosRegistration.this);
            } catch (Exception e) {
                CommonHelpers.logException("Exception thrown while attempting to create capture data.", e);
                // Routed through postRegisterFail so the ADoS UI is terminated before the failure
                // reaches the application.
                postRegisterFail(wrapError(Error.UNEXPECTED_ERROR));
            }
        }

    }
}
