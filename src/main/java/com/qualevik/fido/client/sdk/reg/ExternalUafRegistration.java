package com.qualevik.fido.client.sdk.reg;

import android.content.Intent;

import com.qualevik.fido.client.sdk.authMan.Abortable;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorHandle;
import com.qualevik.fido.client.sdk.authMan.ClientInfo;
import com.qualevik.fido.client.sdk.authMan.PolicyMatch;
import com.qualevik.fido.client.sdk.authMan.Registrar;
import com.qualevik.fido.client.sdk.authMan.RegistrationResult;
import com.qualevik.fido.client.sdk.authMan.RegistrationSession;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IExternalUafRegistrationCallback;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.dereg.DeregistrationNotifier;
import com.qualevik.fido.client.sdk.dereg.UafClientDeregisterActivity;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.ExtensionProcessor;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.OperationHeader;
import com.qualevik.fido.client.sdk.model.RegistrationRequest;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.policy.PolicyFactory;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.uaf.client.ClientResponseStore;
import com.qualevik.fido.client.sdk.uaf.client.UafClientResultParser;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonHelpers;

/**
 * This class enables registration through external clients
 */
public class ExternalUafRegistration extends RegistrationBase<AuthenticatorHandle> implements IExternalUafRegistrationCallback, IUafDeregistrationCallback {

    /**
     * The fully configured gson object for serialising data
     */
    public Gson gson;
    /**
     * The task to finalize registration
     */
    public FinalizeRegistrationTask finalizeTask;

    /**
     * Set once the client's response has been applied to the entries. After that, aborting must
     * deregister on the client; before it, abort completes at once unless a finalize task runs.
     */
    public boolean finalized = false;
    /**
     * Kept so that the deregistration notifier callbacks can complete a pending abort.
     */
    public Abortable.Callback deregCallback;

    /**
     * Constructor
     */
    public ExternalUafRegistration() {
        // Configure builder
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Set no escaping of HTML chars
        gsonBuilder.disableHtmlEscaping();
        // Build
        this.gson = gsonBuilder.create();
    }

    /**
     * Registers with the client.
     */
    private void registerWithClient() {
        // Every exception here, including UNSUPPORTED_VERSION from buildRegistrationRequests, is
        // reported as UNEXPECTED_ERROR.
        try {
            // Create registration requests
            RegistrationRequest[] registrationRequests = buildRegistrationRequests();
            // Send registration request to client
            sendRegistrationRequest(registrationRequests);
        } catch (Exception e) {
            // Log error
            Logger2.error("Exception thrown while attempting to perform registration: " + getSelection().toString());
            Logger2.error(Logger2.stackTrace(e));
            // Post failure
            getCallback().onRegistrationFailed(withClientName(Error.UNEXPECTED_ERROR));
        }
    }

    @Override
    public void onUafRegistrationComplete(String uafMessage) {
        Logger2.debug("UAF registration on external UAF client succeeded.");
        // Store the registration message for this client
        ClientResponseStore.getInstance().put(getClient().getClientId(), uafMessage);
        finalizeRegistration(uafMessage);
    }

    public void finalizeRegistration(String uafMessage) {
        // Replaces any earlier task reference with the new task.
        finalizeTask = new FinalizeRegistrationTask(uafMessage);
        finalizeTask.execute();
    }

    @Override
    public void onUafRegistrationFailed(Error error) {
        Logger2.error("UAF registration on external UAF client failed." +
                " Code: " + error.getCode() + ", Message: " + error.getMessage());
        // Post failure
        getCallback().onRegistrationFailed(withClientName(error));
    }

    /**
     * Builds one deregistration entry per request entry. Each uses the handle's AAID and the
     * entry's key ID after UAF encoding.
     */
    public List<DeregisterAuthenticator> getDeregisterAuthenticators() {
        List<DeregisterAuthenticator> deregs = new ArrayList<>();
        for (RegistrationEntry registrationEntry : getRequests()) {
            DeregisterAuthenticator deregisterAuthenticator = new DeregisterAuthenticator();
            deregisterAuthenticator.aaid = registrationEntry.authenticator.getHandle().getInfo().getAaid();
            deregisterAuthenticator.keyID = UafMessageUtils.uafEncodeKeyId(registrationEntry.keyId);
            deregs.add(deregisterAuthenticator);
        }
        return deregs;
    }

    public RegistrationRequest[] buildRegistrationRequests() {
        // Builds one request per session request, in the same order.
        RegistrationRequest[] registrationRequestArray = new RegistrationRequest[getAuthSession().registrationRequests.length];
        for(int i = 0; i < getAuthSession().registrationRequests.length; i++) {
            RegistrationRequest registrationRequest = new RegistrationRequest();
            // The header object is shared with the session's request, not copied, so the upv and
            // exts writes below also change the session's header.
            registrationRequest.header = getAuthSession().registrationRequests[i].header;
            // Do we have a usable UPV from the client (no need if it has been service configured)?
            if (!UafClientResultParser.isUpvConfigured()) {
                // We don't so construct it
                registrationRequest.header.upv = UafClientResultParser.selectUpv(((ClientInfo) getClient()).getVersions());
                // Did we successfully construct a UPV?
                if (registrationRequest.header.upv == null) {
                    // We didn't so throw exception
                    throw new UafProcessingException(Error.UNSUPPORTED_VERSION);
                }
            }
            // Extensions are rebuilt from the session request's own extensions on every call.
            registrationRequest.header.exts = ExtensionProcessor.getInstance().process(
                    getAuthSession().registrationRequests[i].header.exts);
            registrationRequest.challenge = getAuthSession().registrationRequests[i].challenge;
            registrationRequest.username = getAuthSession().registrationRequests[i].username;
            // Every request carries a policy built from the same current selection.
            registrationRequest.policy = PolicyFactory.create(getSelection());
            registrationRequestArray[i] = registrationRequest;
        }
        return registrationRequestArray;
    }

    /**
     * The superclass must run first so that the entries, session and callback exist before the
     * requests are built from them.
     */
    @Override
    public void startRegistration(PolicyMatch registrationRequest, RegistrationSession authSession, Registrar.Callback callback) {
        // Call super
        super.startRegistration(registrationRequest, authSession, callback);
        // Register with client
        registerWithClient();
    }

    /**
     * While a finalize task runs, the abort waits for it to finish. Before finalisation the
     * abort completes at once with a null error. After it, a
     * deregistration is sent for every entry, and the abort completes through the
     * onUafDeregistration callbacks; a failure to send reports UNEXPECTED_ERROR directly.
     */
    @Override
    public void abortRegistration(int errorCode, String s, Abortable.Callback callback) {
        if (finalizeTask != null) {
            this.deregCallback = callback;
        }
        else if(finalized) {
            this.deregCallback = callback;
            try {
                sendDeregistrationRequest(getDeregisterAuthenticators());
            } catch (Exception e) {
                Logger2.error("Failed to abort registration with client: " + e.getMessage());
                Logger2.error(Logger2.stackTrace(e));
                callback.onAbortComplete(Error.UNEXPECTED_ERROR);
            }
        }
        else {
            callback.onAbortComplete(null);
        }
    }

    public Error withClientName(Error error) {
        // The error carries the authenticator only when exactly one AAID was selected. Otherwise
        // it is returned unchanged.
        if (getSelectedAaids().length == 1) {
            return new Error(error, AuthenticatorRegistry.getInstance().getAuthenticator(getSelectedAaids()[0]));
        } else {
            return error;
        }
    }

    /**
     * The ResultNotifier callback is set before the activity starts, so the activity's result is
     * delivered to this instance.
     */
    public void sendRegistrationRequest(RegistrationRequest[] registrationRequests) {
        // Serialise the registration requests
        Logger2.debug("Send registration request message to external UAF client: " + getClient().getClientId());
        String registrationRequest = gson.toJson(registrationRequests);
        Logger2.debug("Registration request message: " + registrationRequest);
        // Register for callback
        ResultNotifier.getInstance().setCallback(this);
        // Send to the client
        Intent intent = new Intent(SdkContext.instance().getContext(), UafClientRegisterActivity.class);
        intent.putExtra(UafClientRegisterActivity.EXTRA_REGISTRATION_REQUEST,
                registrationRequest);
        intent.putExtra(UafClientRegisterActivity.EXTRA_UAF_CLIENT_IDENTIFIER,
                getClient().getClientId());
        // The flag lets startActivity work when this context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkContext.instance().getContext().startActivity(intent);
    }

    /**
     * The notifier callback is registered before launch, and exactly one client ID is passed to
     * the deregister activity.
     */
    public void sendDeregistrationRequest(List<DeregisterAuthenticator> deregs) {
        // Build the deregistration message
        String deregistrationRequest = buildDeregistrationMessage(deregs);
        Logger2.debug("Send deregistration request message to external UAF client with ID: " + getClient().getClientId());
        Logger2.debug("Deregistration request message: " + deregistrationRequest);
        // Register for callback
        DeregistrationNotifier.getInstance().setCallback(this);
        // Send to the client
        Intent intent = new Intent(SdkContext.instance().getContext(), UafClientDeregisterActivity.class);
        intent.putExtra(UafClientDeregisterActivity.EXTRA_DEREGISTRATION_REQUEST,
                deregistrationRequest);
        String[] clientIds = new String[1];
        clientIds[0] = getClient().getClientId();
        intent.putExtra(UafClientDeregisterActivity.EXTRA_UAF_CLIENT_IDENTIFIERS, clientIds);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkContext.instance().getContext().startActivity(intent);
    }

    /**
     * Produces a one-element JSON array. appID and serverData come from the original registration
     * request. upv comes from that request only when it is service-configured; otherwise it is
     * chosen from the client's versions.
     */
    public String buildDeregistrationMessage(List<DeregisterAuthenticator> deregs) {
        DeregistrationRequest deregisterRequest = new DeregistrationRequest();
        // Extract the session details
        RegistrationRequest authRequest =
                (RegistrationRequest) getAuthSession().getRequestMessage();
        // Build a deregistration request header
        deregisterRequest.header = new OperationHeader();
        deregisterRequest.header.appID = authRequest.header.appID;
        deregisterRequest.header.serverData = authRequest.header.serverData;
        // Do we have a usable UPV from the client (no need if it has been service configured)?
        if (UafClientResultParser.isUpvConfigured()) {
            // We do so use it
            deregisterRequest.header.upv = authRequest.header.upv;
        } else {
            // We don't so construct it
            deregisterRequest.header.upv = UafClientResultParser.selectUpv(((ClientInfo) getClient()).getVersions());
        }
        deregisterRequest.header.op = Operation.Dereg;
        deregisterRequest.authenticators = deregs.toArray(
                new DeregisterAuthenticator[deregs.size()]);
        DeregistrationRequest[] deregisterRequests = new DeregistrationRequest[1];
        deregisterRequests[0] = deregisterRequest;
        return gson.toJson(deregisterRequests);
    }

    @Override
    public void onUafDeregistrationComplete() {
        // deregCallback is assigned in abortRegistration before the deregistration request is
        // sent.
        deregCallback.onAbortComplete(null);
    }

    @Override
    public void onUafDeregistrationFailed(int errorCode, String errorMessage) {
        Logger2.error("UAF deregistration on external UAF clients failed." +
                " Code: " + errorCode + ", Message: " + errorMessage);
        deregCallback.onAbortComplete(new Error(errorCode, errorMessage));
    }

    /**
     * This class handles the asynchronous processing of a finalised registration.
     */
    public class FinalizeRegistrationTask extends TaskExecutor<Error> {

        /**
         * The registration response received from the external UAF client
         */
        public String responseMessage;

        /**
         * Constructor.
         *
         * @param responseMessage The registration response message to process
         */
        public FinalizeRegistrationTask(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        /**
         * A UafProcessingException maps to its own error and any other throw maps to
         * UNEXPECTED_ERROR. An empty or unparsable response therefore ends here as
         * UNEXPECTED_ERROR.
         */
        @Override
        public Error doInBackground() {
            try {
                processFinalResponse();
            } catch (UafProcessingException e) {
                return CommonHelpers.appendErrorAndLog(e,
                        CommonHelpers.newStringBuilder("Finalise registration failed. Error: ["), "]");
            } catch (Throwable t) {
                CommonHelpers.logThrowable("Exception thrown during finalise registration.", t);
                return Error.UNEXPECTED_ERROR;
            }
            return Error.NO_ERROR;
        }

        @Override
        public void onPostExecute(Error error) {
            finalizeTask = null;
            Logger2.debug("Finalise Registration post execute");
            if (deregCallback != null) {
                abortRegistration(0, null, deregCallback);
                return;
            }
            if (error.getCode() == 0) {
                // The result wraps all request entries, which processFinalResponse has already
                // updated.
                getCallback().onRegistrationComplete(getAuthSession().responseContext,
                        new RegistrationResult<RegistrationEntry>(getRequests()));
            } else {
                Logger2.error("Finalise registration error. " +
                        "Code: " + error.getCode() + ". Message: " + error.getMessage());
                // Post failure
                getCallback().onRegistrationFailed(withClientName(error));
            }
        }

        @Override
        public void onCancelled() {
            finalizeTask = null;
            if (deregCallback != null) {
                abortRegistration(0, null, deregCallback);
            }
        }

        /**
         * Only the first response is used. finalized is set before the final challenge check, so a
         * PROTOCOL_ERROR still leaves it true, and a later abort will deregister. The first
         * differing final challenge replaces the session's value; a second differing one is
         * rejected.
         */
        public void processFinalResponse() throws Exception {
            // Convert response message
            RegistrationResponse[] responses = gson.fromJson(
                    responseMessage, RegistrationResponse[].class);
            // Process the first response
            RegistrationResponseProcessor rc = new RegistrationResponseProcessor(responses[0]);
            // Apply to request
            rc.apply(getRequests());
            // Set flag indicating finalized registration
            finalized = true;
            // Check the final challenge matches the session
            if (!getAuthSession().finalChallenge.equals(responses[0].fcParams)) {
                // A second differing final challenge is a protocol error
                if (getAuthSession().finalChallengeUpdated) {
                    Logger2.error("External clients returned different final challenges." +
                            " FC1: " + getAuthSession().finalChallenge + ", FC2: " + responses[0].fcParams);
                    Logger2.debug("External clients use different fcParams");
                    throw new UafProcessingException(Error.PROTOCOL_ERROR);
                } else {
                    // Save off the returned final challenge
                    getAuthSession().finalChallenge = responses[0].fcParams;
                    // Set flag
                    getAuthSession().finalChallengeUpdated = true;
                }
            }
        }

    }
}
