/*
 * Provides authenticator discovery in two forms. The asynchronous discover reports through a
 * callback from a background task, and the synchronous discover returns the data or throws. Both
 * build the result with buildDiscoveryData, which converts the registry's authenticators and adds
 * the client vendor, version and supported UAF versions from SdkContext. The discoveryTask field
 * also serves as the busy flag for the asynchronous path: non-null means a task is in flight, and
 * onPostExecute and onCancelled set it back to null.
 */
package com.qualevik.fido.client.sdk.discover;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.IUafDiscoverCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.DiscoveryData;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.policy.AuthenticatorRegConverter;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

import unnamed.CommonHelpers;

/**
 * The {@code AuthenticatorDiscovery} class provides methods to discover the available authenticators.
 */
public class AuthenticatorDiscovery implements Discoverer, IUafClientOperation {

	public IUafDiscoverCallback callback;
	public DiscoveryTask discoveryTask;

	/**
     * Asynchronous method that obtains a list of available/supported authenticators.  When complete, information about
     * each of the available/supported authenticators is provided via the {@code IUafDiscoverCallback} callback's
     * {@link IUafDiscoverCallback#onUafDiscoverComplete(DiscoveryData) on
     * UafDiscoverComplete} method.
     * 
     * @param discoverCallback
     *            Callback for the result (information about the available/supported authenticators).
     */
    @Override
    public void discover(IUafDiscoverCallback discoverCallback) {
        CommonHelpers.logThreeStrings("**********************", "SDK UAF DISCOVER START", "**********************");
        
        // A call made while a task is in flight only logs, and its callback is never invoked.
        if (discoveryTask == null) {
        	Logger2.debug("Async task not running, go ahead...");
        	// A null callback throws NullPointerException before any field is changed.
        	validateCallback(discoverCallback);

        	if (!SdkContext.instance().isInitialised()) {
        		discoverCallback.onUafDiscoverFailed(Error.SDK_NOT_INITIALISED.getCode(),
        			Error.SDK_NOT_INITIALISED.getMessage());
        		return;
        	}

        	// Stored before the task starts because onPostExecute reads the field, not the
        	// argument.
        	callback = discoverCallback;
        	discoveryTask = new DiscoveryTask();
        	discoveryTask.execute();
        }
        else {
        	Logger2.debug("Async task running, do nothing.");
        }
    }

    // Task to run discovery in the background
    public class DiscoveryTask extends TaskExecutor<Error> {

    	/**
    	 * Filled by doInBackground and read by onPostExecute. It stays null if building fails, but
    	 * it is only read when the code is zero.
    	 */
    	public DiscoveryData discoveryData;

        @Override
        public void onPostExecute(Error error) {
        	// Cleared before the callback so that the callback may start another discovery.
        	discoveryTask = null;

        	Logger2.debug("Discovery post execute");
            if (error.getCode() == 0) {
            	CommonHelpers.logThreeStrings("*************************", "SDK UAF DISCOVER COMPLETE", "*************************");
                callback.onUafDiscoverComplete(discoveryData);
            } else {
            	Logger2.error("Discovery error. Code: " + error.getCode() + ". Message: " + error.getMessage());
                callback.onUafDiscoverFailed(error.getCode(), error.getMessage());
            }
        }

        @Override
        public void onCancelled() {
        	discoveryTask = null;
        }

        @Override
        public Error doInBackground() {
        	Logger2.debug("Perform UAF discovery.");
            try {
				discoveryData =  buildDiscoveryData();
				Logger2.debug("Discovered the following available authenticators:");
                logAaids(discoveryData.getAvailableAuthenticators());
            }
            catch (Throwable ex) {
                String logmsg = "Exception thrown during discovery";
                CommonHelpers.logStringAndThrowable(logmsg, ex);
                return Error.UNEXPECTED_ERROR;
            }

            return Error.NO_ERROR;
        }
    }
    
    private void validateCallback(IUafDiscoverCallback discoverCallback) {
    	if (discoverCallback == null) {
    		throw new NullPointerException("discoverCallback is null");
    	}
    }
    
    // Get an array of available authenticators then return an object with the authenticators in
    public DiscoveryData buildDiscoveryData() {
    	// The registry returns null when nothing has been registered. That case becomes an empty
    	// array, so callers always receive an array, for example length 0, rather than null.
    	AuthenticatorReg[] authenticatorsArray = null;
    	Authenticator[] authenticators = AuthenticatorRegistry.getInstance().getAuthenticators();
    	AuthenticatorRegConverter authenticatorRegConverter = SdkContext.instance().getAuthenticatorRegConverter();
    	
    	if (authenticators != null) {
    		authenticatorsArray = authenticatorRegConverter.toAuthenticatorRegs(authenticators);
    	} else {
    		authenticatorsArray = new AuthenticatorReg[0];
    	}
        
        DiscoveryData discoveryData = new DiscoveryData();
        discoveryData.setAvailableAuthenticators(authenticatorsArray);
        discoveryData.setClientVendor(SdkContext.instance().getClientVendor());
        discoveryData.setClientVersion(SdkContext.instance().getVersion());
        discoveryData.setSupportedUAFVersions(SdkContext.instance().getSupportedVersions());
        
        return discoveryData;
    }

	/**
	 * Does not read or set discoveryTask, so it can run while an asynchronous discovery is in
	 * flight. An uninitialised SDK throws SDK_NOT_INITIALISED, and any other exception from
	 * building propagates to the caller.
	 */
	@Override
	public DiscoveryData discover() throws UafProcessingException {
		Logger2.debug("**********************");
		Logger2.debug("SDK UAF DISCOVER START");
		Logger2.debug("**********************");

		if (!SdkContext.instance().isInitialised()) {
			throw new UafProcessingException(Error.SDK_NOT_INITIALISED);
		}
		
        Logger2.debug("Perform UAF discovery.");
        DiscoveryData discoveryData =  buildDiscoveryData();
        Logger2.debug("Discovered the following available authenticators:");

        Authenticator[] authenticatorsArray = discoveryData.getAvailableAuthenticators();
        
    	logAaids(authenticatorsArray);
        
        Logger2.debug("*************************");
        Logger2.debug("SDK UAF DISCOVER COMPLETE");
        Logger2.debug("*************************");
        
        return discoveryData;
	}

	/**
	 * Builds one debug line of AAIDs, each followed by a space; two authenticators X and Y give
	 * "AAIDs: X Y ".
	 */
	public void logAaids(Authenticator[] authenticators) {
		StringBuilder logMsg = new StringBuilder("AAIDs: ");

        for (Authenticator a : authenticators) {
            logMsg.append(a.getAaid());
            logMsg.append(" ");
        }
		
        Logger2.debug(logMsg.toString());
	}

}
