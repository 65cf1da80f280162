/*
 * Runs a UAF deregistration request in two phases. A background task parses and checks the
 * request, fills the shared session and picks the local authenticator clients. Then deregisterNext
 * walks those clients one at a time, moving forward only from each client's completion callback.
 * The running flag turns away a second deregister call until the chain ends. It is cleared on each
 * exit the code shows: task failure, cancellation, an authenticator failure, a caught exception,
 * or completion of the last client. The fields callback, session, authenticators and currentIndex
 * carry state between the task and the callback chain.
 */
package com.qualevik.fido.client.sdk.dereg;

import com.qualevik.fido.client.sdk.authMan.AsmManager;
import com.qualevik.fido.client.sdk.authMan.AuthenticationSession;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorClient;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorClient.AuthenticatorType;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorOperation;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.Config2;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

import java.util.List;

import unnamed.CommonHelpers;

public class DeregistrationManager implements DeregistrationOperation, IUafClientOperation {
    public IUafDeregistrationCallback callback;
    /**
     * Position in authenticators of the client now being deregistered; doInBackground resets it to
     * 0, and only the onComplete callback advances it.
     */
    public int currentIndex;
    public List<AuthenticatorClient> authenticators;
    public AuthenticationSession session;
    /**
     * Busy guard for the whole operation, not just the background task: it stays true after the
     * task ends, until the last authenticator reports back or something fails.
     */
    public boolean running = false;
    public DeregistrationTask task = null;

    @Override
    public void deregister(String deregistrationRequest, IUafDeregistrationCallback deregistrationCallback) {
        CommonHelpers.logThreeStrings("************************", "SDK UAF DEREGISTER START", "************************");

        // While a deregistration is in progress, a further call only logs and returns, and that
        // caller's callback is never invoked.
        if (running == false) {
            Logger2.debug("Async task not running, go ahead...");

            // A null callback throws NullPointerException here; a null request is reported through
            // the callback, and in both cases no state has been changed yet.
            if (validateRequest(deregistrationRequest, deregistrationCallback) != true) {
                return;
            }

            // This check comes before running is set, so an uninitialised SDK leaves the manager
            // free for a later call.
            if (!SdkContext.instance().isInitialised()) {
            	deregistrationCallback.onUafDeregistrationFailed(Error.SDK_NOT_INITIALISED.getCode(),
                					Error.SDK_NOT_INITIALISED.getMessage());
            	return;
            }

            // Set before the task starts, so any call that arrives while the task or the callback
            // chain is active is ignored.
            running = true;
            callback = deregistrationCallback;
            task = new DeregistrationTask(deregistrationRequest);
            task.execute();
        }
        else {
        	Logger2.debug("Async task running, do nothing.");
        }
    }

    // Task to run deregistration in the background
    public class DeregistrationTask extends TaskExecutor<Error> {

        public final String request;

        public DeregistrationTask(String deregistrationRequest) {
            request = deregistrationRequest;
        }

        @Override
        public void onPostExecute(Error error) {
        	// Dropping the task reference here means the task field is null for the whole callback
        	// chain that follows, while running remains true.
        	task = null;

        	Logger2.debug("Deregister post execute");
            // A zero code is taken as success, and the per-authenticator chain starts from here,
            // after the background work has filled session and authenticators.
            if (error.getCode() == 0) {
                deregisterNext();
            } else {
            	Logger2.error("Deregistration error. Code: " + error.getCode() + ". Message: " + error.getMessage());
            	// running is cleared before the callback fires, so the caller may start a new
            	// deregistration from inside onUafDeregistrationFailed.
            	running = false;
                callback.onUafDeregistrationFailed(error.getCode(), error.getMessage());
            }
        }

        @Override
        public void onCancelled() {
            // Cancellation resets the guard and task without calling the callback, so the caller
            // receives no result for that request.
            running = false;
            task = null;
        }

        @Override
        public Error doInBackground() {
        	Logger2.debug("Deregister: " + request);

            try {
                // The request must parse as a Dereg request message, and exactly one message is
                // accepted; zero or several lead to PROTOCOL_ERROR.
                UafProtocolMessageBase[] messages = UafMessageUtils.validateUafMessage(request,
                		UafMessageUtils.OpDirection.Request, Operation.Dereg);

                if (messages.length != 1) {
                	Logger2.error("Invalid number of UAF messages in the request.");
                	throw new UafProcessingException(Error.PROTOCOL_ERROR);
                }

                int mostPreferredMessageIndex = UafMessageUtils.getMostPreferredMessageIndex(messages);

                session = new AuthenticationSession();
                // The cast depends on validateUafMessage having checked the message against the
                // Dereg operation.
                session.deregistrationRequest = (DeregistrationRequest) messages[mostPreferredMessageIndex];

                // Extensions from the request header are applied before the app ID is resolved and
                // before any authenticator is contacted.
                Config2.applyExtensions(session.deregistrationRequest.header.exts);

                // A null or empty header appID falls back to the facet ID derived from the SDK's
                // context; any other value is used as given.
                if (session.deregistrationRequest.header.appID == null || session.deregistrationRequest.header.appID.length() == 0) {
	                // Get application id from SDK
	                session.appId = UafMessageUtils.getFacetId(SdkContext.instance().getContext());
                }
                else {
                	session.appId = session.deregistrationRequest.header.appID;
                }

                // Get all local authenticators
                authenticators = AsmManager.getInstance().getAuthenticatorClients();

                // If there is both an embedded and an ADoS authenticator, drop the ADoS one.
                removeAdosIfEmbedded();

                // Start deregistering each one by one
                currentIndex = 0;
                return Error.NO_ERROR;
            }
            catch (UafProcessingException e) {
                // Protocol errors are turned into their Error, with the message logged inside
                // brackets; the chain never starts.
                return CommonHelpers.appendErrorAndLog(e, new StringBuilder("Deregistration failed. Error: ["), "]");
            }
            catch (Throwable ex) {
                String logmsg = "Exception thrown during deregistration";
                CommonHelpers.logStringAndThrowable(logmsg, ex);
                return Error.UNEXPECTED_ERROR;
            }
        }

        /**
         * Remembers the last Embedded and the last ADoS client in the list, and removes that ADoS
         * client only when both kinds exist. For example, [Embedded E, ADoS A] becomes [E], while
         * [ADoS A] alone is left unchanged.
         */
        private void removeAdosIfEmbedded() {
            AuthenticatorClient embedded = null;
            AuthenticatorClient ados = null;

            for(AuthenticatorClient authenticator : authenticators) {
                if(authenticator.getType() == AuthenticatorType.Embedded) embedded = authenticator;
                if(authenticator.getType() == AuthenticatorType.ADoS) ados = authenticator;
            }

            if(embedded != null && ados != null) {
                authenticators.remove(ados);
            }
        }
    }
    
    /**
     * Returns false only after reporting the failure through the callback, so callers just return
     * when it is false.
     */
    private boolean validateRequest(String deregistrationRequest, IUafDeregistrationCallback deregistrationCallback) {
        if (deregistrationCallback == null) {
        	throw new NullPointerException("deregistrationCallback is null");
        }

        if (deregistrationRequest == null) {
            deregistrationCallback.onUafDeregistrationFailed(Error.UNEXPECTED_ERROR.getCode(),
            	"deregistrationRequest is null.");
            return false;
        }
        
        return true;
    }
    
    /**
     * Deregister the next authenticator.
     */
    public void deregisterNext() {
    	try {
            // Starts the current client's deregistration with the shared session. Each onComplete
            // calls back into this method for the next index, so the clients run strictly one
            // after another.
            getCurrentAuthenticator().deregister(session, new AuthenticatorOperation.OperationCallback2() {

                @Override
                public void onComplete() {
                    // Advanced before the bound check. With two clients, completing index 0 leads
                    // to index 1 and another call; completing index 1 gives 2, which equals size,
                    // so the completion callback fires.
                    currentIndex++;

                    if (currentIndex < authenticators.size()) {
                        deregisterNext();
                    } else {
                        CommonHelpers.logThreeStrings("***************************", "SDK UAF DEREGISTER COMPLETE",
                                "***************************");
                        running = false;
                        callback.onUafDeregistrationComplete();
                    }
                }

                @Override
                public void onFailed(Error error) {
                	// currentIndex is not advanced on failure, so this still names the failing
                	// client; the remaining clients are not attempted.
                	Logger2.error("De-registration failed with authenticator manager ID: "
                    		+ getCurrentAuthenticator().getId()
                    		+ ", Error code: " + error.getCode()
                    		+ ", Error message: " + error.getMessage());

                	Logger2.debug("*************************");
                	Logger2.debug("SDK UAF DEREGISTER FAILED");
                	Logger2.debug("*************************");
                	running = false;

                    callback.onUafDeregistrationFailed(error.getCode(), error.getMessage());
                }
            });

        } catch (Exception e) {
            // Catches exceptions thrown synchronously by the call above. An empty client list also
            // ends here, because get(0) throws IndexOutOfBoundsException, and it is reported as
            // UNEXPECTED_ERROR.
            CommonHelpers.logStringAndException("Exception thrown while attempting to deregister.", e);

            running = false;
            callback.onUafDeregistrationFailed(Error.UNEXPECTED_ERROR.getCode(), Error.UNEXPECTED_ERROR.getMessage());
        }
    }

    private AuthenticatorClient getCurrentAuthenticator() {
        return authenticators.get(currentIndex);
    }

}
