package com.qualevik.fido.client.sdk.notify;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Base64;

import com.qualevik.fido.client.sdk.authMan.AsmCallback;
import com.qualevik.fido.client.sdk.authMan.AsmManager;
import com.qualevik.fido.client.sdk.authMan.AsmOperations;
import com.qualevik.fido.client.sdk.authMan.AuthenticationSession;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorClient;
import com.qualevik.fido.client.sdk.authMan.ClientInfo;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IConfirmationOtpListener;
import com.qualevik.fido.client.sdk.core.INotifyResultCallback;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCompleteListener;
import com.qualevik.fido.client.sdk.core.IUafClientOperation;
import com.qualevik.fido.client.sdk.core.impl.SdkCore;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.exts.Extensions;
import com.qualevik.fido.client.sdk.log.Logger;
import com.qualevik.fido.client.sdk.model.AuthenticationResponse;
import com.qualevik.fido.client.sdk.model.AuthenticatorRegistrationAssertion;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.RegistrationResponse;
import com.qualevik.fido.client.sdk.model.UafClientIdentifier;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.state.SdkState;
import com.qualevik.fido.client.sdk.tlv.TlvInput;
import com.qualevik.fido.client.sdk.tlv.TlvParser;
import com.qualevik.fido.client.sdk.tlv.TlvTagMap;
import com.qualevik.fido.client.sdk.tlv.TlvTagType;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.uaf.asm.AsmExtraStore;
import com.qualevik.fido.client.sdk.uaf.client.UafClientIntents;
import com.qualevik.fido.client.sdk.uaf.client.UafClientRegistry;
import com.qualevik.fido.client.sdk.uaf.client.UafClientResultParser;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

import java.io.IOException;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import javax.crypto.Cipher;

import unnamed.CommonHelpers;

/**
 * Handles the notify UAF result operation.
 */
public class NotifyResultHandler implements UafResultNotifier, IUafClientOperation
{
	public SdkState state;
	public CallbackWrapper resultCallback;
	public INotifyUafResultCallback.ExpiryWarning[] expiryWarnings;
	public Notifier notifier = new DefaultNotifier();
	public String confirmationOtp;
	public NotifyTask notifyTask;
	
	/**
	 * Asynchronous task that processes the UAF response.
	 */
	public class NotifyTask extends TaskExecutor<Error>
	{
		public final String responseData;
		public final short responseCode;
		public RegistrationResponse response;

		public NotifyTask(String responseData, short responseCode)
		{
			this.responseData = responseData;
			this.responseCode = responseCode;
		}
		
		@Override
		public Error doInBackground()
		{
			Error error = Error.NO_ERROR;
			
			Logger.debug("Notify UAF result. responseCode: " + responseCode + ".");
			
			try 
			{
				// Parse the UAF operation JSON to form the UAF protocol message.
				UafProtocolMessageBase[] uafMsgs = UafMessageUtils.validateUafMessage(responseData, UafMessageUtils.OpDirection.Response, null);
				// Zero or several messages are rejected with PROTOCOL_ERROR.
				if(uafMsgs.length == 1)
				{
					// With exactly one message, the preferred index can only refer to that single
					// entry.
					UafProtocolMessageBase uafMsg = uafMsgs[UafMessageUtils.getMostPreferredMessageIndex(uafMsgs)];
	
					// Extensions are set process-wide before deleteKeysFor and
					// decryptConfirmationOtp run, because both read extension values (delete
					// enrollment data, confirmation OTP) from this message's header.
					Extensions.setExtensions(uafMsg.header.exts);
	
					// If the UAF message is a Registration Response message and the response 
					// code is not 1200 then the keys must be deleted.
					if(uafMsg instanceof RegistrationResponse && responseCode != 1200)
					{
						response = (RegistrationResponse) uafMsg;
						deleteKeysFor(response);
					}
					
					// If the UAF message is an Authentication Response message and the response 
					// code is 1200, clear the state and, if there is a result callback, get the
					// expiry warnings from the Notifier and the confirmation OTP
					if(uafMsg instanceof AuthenticationResponse && responseCode == 1200)
					{
						// The current operation is cleared only for a successful authentication;
						// other message types and codes leave the state untouched.
						state.setCurrentOperation(null);
						if(resultCallback != null)
						{
							expiryWarnings = notifier.getExpiryWarnings();
							confirmationOtp = decryptConfirmationOtp();
						}
					}
				}
				else
				{
					Logger.error("Invalid number of UAF messages in the request.");
					error = Error.PROTOCOL_ERROR;
					
					// Caught by the handler just below, so the task returns PROTOCOL_ERROR rather
					// than propagating.
					throw new UafProcessingException(error);
				}
			} 
			catch (UafProcessingException e) 
			{
				error = e.getError();
				Logger.error("Notify UAF result failed. Error: [" + error +"]");
			}
			catch (Throwable e) 
			{
				error = Error.UNEXPECTED_ERROR;
				CommonHelpers.logStringAndThrowable("Exception thrown during notify UAF result", e);
			}
			
			return error;
		}

		@Override
		public void onPostExecute(Error error)
		{
			// Cleared first so a later runNotifyResult call can start a new task, whatever the
			// outcome of this one.
			notifyTask = null;
			
			Logger.debug("Notify UAF result post execute");
			
			// Code 0 is the success path; any other error skips external notification and ASM
			// deregistration.
			if(error.getCode() == 0)
			{
				try
				{
					// If there are external UAF clients registered for notification then call them to notify the
					// UAF status
					final Set<Entry<String, String>> uafClientIds = UafClientRegistry.getInstance().getClientResponses();
					if(uafClientIds.size() > 0)
					{
						for(Entry<String, String> uafClientId : uafClientIds)
						{
							notifyExternalClient(uafClientId.getValue(), responseCode, new UafClientIdentifier(uafClientId.getKey()));
						}
					}
					
					// If there are asms to deregister with call deregister for those ASMs.
					if(AsmExtraStore.getInstance().entries().size() > 0)
					{
						// response is set only for a registration response with a code other than
						// 1200, so ASMs are deregistered only in that case.
						if (response != null)
						{
							deregisterWithAsms(response);
						}
					}
				}
				catch(Exception e)
				{
					// Failures here are only logged; the caller still receives a successful
					// completion below.
					CommonHelpers.logStringAndException("Exception thrown during notify UAF result", e);
				}
				
				CommonHelpers.logThreeStrings(
					"******************************",
					"SDK UAF NOTIFY RESULT COMPLETE",
					"******************************");

				// expiryWarnings and confirmationOtp are filled only when resultCallback is
				// non-null, and runNotifyResult resets them before each run, so resultCallback is
				// non-null whenever they are set.
				if(expiryWarnings != null && expiryWarnings.length > 0)
				{
					resultCallback.onExpiryWarning(expiryWarnings);
				}

				if(confirmationOtp != null)
				{
					resultCallback.onConfirmationOTP(confirmationOtp);
				}

				if(resultCallback != null)
				{
					resultCallback.onNotifyUafResultComplete(null);
				}
			}
			else
			{
				Logger.error("Notify UAF result error. Code: " + error.getCode() + ". Message: " + error.getMessage());
					
				if(resultCallback != null)
				{
					resultCallback.onNotifyUafResultComplete(error);
				}
			}
		}

		/**
		 * Decrypt the confirmation OTP using the key pair used for encryption in the same device.
		 *  
		 * @return The decrypted OTP
		 * @throws Exception
		 */
		public String decryptConfirmationOtp() throws Exception 
		{
			String encryptedConfirmationOtp = Extensions.getInstance().getString("com.qualevik.sdk.confirmationOTP", null);
			KeyPair keyPair = UafClientRegistry.getInstance().getKeyPair();
			String decryptedConfirmationOtp = null;
			// Returns null, and no OTP callback is made, when the extension or the key pair is
			// absent.
			if(encryptedConfirmationOtp != null && keyPair != null) 
			{
				Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
				// The stored value is URL-safe Base64 of RSA ciphertext. The plaintext bytes are
				// turned into a String with the platform default charset.
				decryptedConfirmationOtp = new String(cipher.doFinal(Base64.decode(encryptedConfirmationOtp, Base64.URL_SAFE)));
			}

			return decryptedConfirmationOtp;
		}

		@Override
		public void onCancelled()
		{
			notifyTask = null;
		}

		public void deleteKeysFor(RegistrationResponse registrationResponse) throws Exception
		{
			TlvParser tlvParser = new TlvParser();
			
			for(AuthenticatorRegistrationAssertion assertion :
				registrationResponse.assertions)
			{
				Logger.debug("Parse assertion: " + assertion.assertion);

				// Parse the TLV data to extract the AAID and KeyID.
				TlvInput tlvInput = new TlvInput(UafMessageUtils.decodeBase64URL(assertion.assertion));
				TlvTagMap tlvTagMap = tlvParser.parse(tlvInput, true);
				// A missing AAID or KeyID tag throws here; doInBackground maps that to
				// UNEXPECTED_ERROR and stops processing the remaining assertions.
				final String aaid = new String(tlvTagMap.getTags().get(TlvTagType.TAG_AAID.id).value);
				final byte[] keyId = tlvTagMap.getTags().get(TlvTagType.TAG_KEYID.id).value;				
				final String facetId;
				// A null or empty appID falls back to this application's facet ID, matching
				// createDeregistrationInfo.
				if (registrationResponse.header.appID != null && registrationResponse.header.appID.length() != 0) {
					facetId = registrationResponse.header.appID;
				} else {
					facetId = UafMessageUtils.getFacetId(SdkCore.getInstance().getContext());
				}
				deleteKey(facetId, aaid, keyId);
			}
		}

		public void deleteKey(String facetId, String aaid, byte[] keyId) throws Exception
		{
			String uafEncodedKeyId = UafMessageUtils.uafEncodeKeyId(keyId);
			
			Logger.debug("Attempt to delete key with AAID: " + aaid + " and keyID: " + uafEncodedKeyId);
			
			try
			{
				AuthenticatorClient.AuthenticatorType authType = AuthenticatorRegistry.getInstance().getType(aaid);
				if(authType == AuthenticatorClient.AuthenticatorType.Embedded || authType == AuthenticatorClient.AuthenticatorType.ADoS)
				{
					// Only delete the enrollment data if there is only one UAFAuthenticator for the AAID
					boolean deleteEnrollmentData = false;
					// A count of zero also qualifies, so enrollment data may be removed even when
					// no stored key is found.
					if(SdkCore.getInstance().getDatabase().getKeys(aaid, facetId).length <= 1) 
					{
						// If the AAID represents a soft UAFAuthenticator then the delete enrollment data parameter is set to the 
						// value defined by the delete enrollment data extension
						final String deleteEnrollmentDataExtension = 
								Extensions.getInstance().getValue("com.qualevik.sdk.deleteEnrollmentData", "true");
						Logger.debug("Delete enrolment data extension value: " + deleteEnrollmentDataExtension);
						// Any value other than "true" (case-insensitive) yields false; when the
						// extension is absent the default is true.
						deleteEnrollmentData = Boolean.parseBoolean(deleteEnrollmentDataExtension);
					}
					KeyRecord keyRecord = SdkCore.getInstance().getDatabase().getKey(aaid, uafEncodedKeyId);
					AsmOperations asmOperations = (AsmOperations)AuthenticatorRegistry.getInstance().getAuthenticatorClient(aaid);
					asmOperations.getAuthenticator().deregister(new String(keyId), keyRecord.getKeyData(), deleteEnrollmentData);
				}
				
				// The database entry is removed for every authenticator type, but only after a
				// successful deregister. A failure above keeps the entry.
				SdkCore.getInstance().getDatabase().deleteKey(aaid, uafEncodedKeyId);
			}
			catch (Exception e)
			{
				Logger.error("Failed to delete key with AAID: " + aaid + " and keyID: " + uafEncodedKeyId);
				Logger.error(Logger.stackTraceToString(e));

				// Rethrown so the task reports an error instead of completion; keys for later
				// assertions are not deleted.
				throw e;
			}
		}
	}

	/**
	 * Wrap callbacks to provide an OTP and an expiry callback to the caller.
	 */
	public class CallbackWrapper implements INotifyResultCallback 
	{
		public INotifyUafResultCallback uafCallback;
		public IConfirmationOtpListener otpListener;
		public INotifyUafResultCompleteListener completeListener;

		public CallbackWrapper(INotifyUafResultCallback uafCallback) 
		{
			// With this constructor only expiry warnings are forwarded; OTP and completion calls
			// stay no-ops because those listeners remain null.
			if (uafCallback != null) {
				this.uafCallback = uafCallback;
			}
		}

		public CallbackWrapper(INotifyResultCallback iNotifyResultCallback) 
		{
			// A null callback leaves every listener null, so all wrapper methods do nothing.
			if (iNotifyResultCallback != null) {
				this.uafCallback = iNotifyResultCallback;
				this.otpListener = iNotifyResultCallback;
				this.completeListener = iNotifyResultCallback;
			}
		}

		@Override
		public void onExpiryWarning(
				INotifyUafResultCallback.ExpiryWarning[] expiryWarnings) 
		{
			if (uafCallback != null) {
				uafCallback.onExpiryWarning(expiryWarnings);
			}
		}

		@Override
		public void onConfirmationOTP(String confirmationOTP) 
		{
			if (otpListener != null) {
				otpListener.onConfirmationOTP(confirmationOTP);
			}
		}

		@Override
		public void onNotifyUafResultComplete(Error error)
		{
			if (completeListener != null) {
				completeListener.onNotifyUafResultComplete(error);
			}
		}
	}
	
	public NotifyResultHandler()
	{
		state = new SdkState();
	}

	/**
	 * Notify UAF result.
	 * 
	 * @param uafResponse 
	 * 			The UAF response message.
	 * @param responseCode 
	 * 			Status code from UAF processing.
	 * @param notifyUafResultCallback 
	 * 			Callback that will be invoked via the completion of notifying the UAF result.
	 */
	@Override
	public void notifyUafResult(String uafResponse, short responseCode, INotifyUafResultCallback notifyUafResultCallback)
	{
		// A null callback keeps the wrapper from a previous call instead of clearing it.
		if(notifyUafResultCallback != null && notifyTask == null) 
		{
			// The wrapper is replaced only when no task is running, so a task already in progress
			// keeps reporting to its own callback.
			resultCallback = new CallbackWrapper(notifyUafResultCallback);
		}
		
		runNotifyResult(uafResponse, responseCode);
	}
	
	/**
	 * Notify UAF result.
	 * 
	 * @param uafResponse 
	 * 			The UAF response message.
	 * @param responseCode 
	 * 			Status code from UAF processing.
	 * @param notifyResultCallback 
	 * 			Callback that will be invoked via the completion of notifying the UAF result.
	 */
	@Override
	public void notifyResult(String uafResponse, short responseCode, INotifyResultCallback notifyResultCallback)
	{
		if(notifyResultCallback != null && notifyTask == null) 
		{
			resultCallback = new CallbackWrapper(notifyResultCallback);
		}
		
		runNotifyResult(uafResponse, responseCode);
	}
	
	public void runNotifyResult(final String uafResponse, final short responseCode) 
	{			
		CommonHelpers.logThreeStrings(
				"***************************", 
				"SDK UAF NOTIFY RESULT START", 
				"***************************");
		
		// If the asynchronous call is not already running, execute it
		if(notifyTask == null)
		{
			Logger.debug("Async task not running, go ahead...");

			// Check incoming parameters
			if(!SdkCore.getInstance().isInitialized()) 
			{
				Logger.error("SDK not initialized.");
				if(resultCallback != null) {
				    resultCallback.onNotifyUafResultComplete(Error.SDK_NOT_INITIALISED);
				}
				return;
			}
			// Reset before the null check so values from an earlier run cannot leak into this one.
			expiryWarnings = null;
			confirmationOtp = null;
			// A null response counts as success: the callback completes with no error and no task
			// is started.
			if(uafResponse == null)
			{
				Logger.debug("UAF response is null, no processing performed.");

				Logger.debug("******************************");
				Logger.debug("SDK UAF NOTIFY RESULT COMPLETE");
				Logger.debug("******************************");

				if(resultCallback != null) {
				    resultCallback.onNotifyUafResultComplete(null);
				}
				return;
			}

			notifyTask = new NotifyTask(uafResponse, responseCode);
			
			notifyTask.execute();
		}
		else
		{
			Logger.debug("Async task running, do nothing.");
		}
	}
	
	/**
	 * Notify an external UAF client that the UAF protocol message has been completed. 
	 * 
	 * @param responseData The UAF protocol message.
	 */
	public void notifyExternalClient(String responseData, short responseCode, UafClientIdentifier uafClientId)
	{
		Logger.debug("Attempt to call notify UAF result on external UAF client with ID: " + uafClientId.toString());

		try
		{
			// An intent object is created in order that the notify response UAF operation is called 
			// on the UAF client that initiated the UAF operation.
			Intent intent = UafClientResultParser.buildResultIntent(responseData, responseCode, null);
			
			UafClientIntents.prepare(intent);
			
			// Get the client info for the external UAF client
			AuthenticatorClient client = AsmManager.getInstance().getClient(uafClientId.toString());
			if(client != null && client instanceof ClientInfo)
			{
				ClientInfo clientInfo = (ClientInfo) client;
				ComponentName componentName = new ComponentName(
						clientInfo.getResolveInfo().activityInfo.packageName, 
						clientInfo.getResolveInfo().activityInfo.name);
		
				intent.setComponent(componentName);
				
				// Needed because the SDK context used to start the activity is not necessarily an
				// Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				Logger.debug("Send notify UAF result intent to client: " + uafClientId.toString());
				SdkCore.getInstance().getContext().startActivity(intent);
			}
			else
			{
				Logger.debug("No UAF client found for notify UAF result intent. Client identifier: " + uafClientId.toString());
			}
		}
		catch(Throwable e)
		{
			// Every failure is swallowed, so one broken client does not stop the loop in
			// onPostExecute from notifying the others.
			CommonHelpers.logStringAndThrowable("Exception thrown preparing for notify UAF result on external UAF client", e);
		}
	}
	
	public AuthenticationSession createDeregistrationInfo(RegistrationResponse r) throws IOException
	{
		AuthenticationSession authSession = new AuthenticationSession();

		if (r.header.appID != null && r.header.appID.length() != 0) {
			authSession.appId = r.header.appID;
		} else {
			authSession.appId = UafMessageUtils.getFacetId(SdkCore.getInstance().getContext());
		}
		// Called once per ASM, so each ASM receives its own request built from the same response.
		authSession.deregistrationRequest = buildDeregistrationRequest(r);

		return authSession;
	}
	
	public DeregistrationRequest buildDeregistrationRequest(RegistrationResponse r) throws IOException
	{
		final DeregistrationRequest request = new DeregistrationRequest();
		
		// The header object is shared rather than copied, so setting op also changes the header of
		// the registration response.
		request.header = r.header;
		request.header.op = Operation.Dereg;
	
		List<DeregisterAuthenticator> authenticators = new ArrayList<DeregisterAuthenticator>();
		
		TlvParser tlvParser = new TlvParser();
		for (AuthenticatorRegistrationAssertion assertion :
			r.assertions) {
	
			// Parse the TLV data to extract the AAID and KeyID.
			TlvInput tlvInput = new TlvInput(UafMessageUtils.decodeBase64URL(assertion.assertion));
			TlvTagMap tlvTagMap = tlvParser.parse(tlvInput, true);
			final String aaid = new String(tlvTagMap.getTags().get(TlvTagType.TAG_AAID.id).value);
			final byte[] keyId = tlvTagMap.getTags().get(TlvTagType.TAG_KEYID.id).value;
			
			final DeregisterAuthenticator dereg = new DeregisterAuthenticator();
			dereg.aaid = aaid;
			// The key ID uses the same UAF encoding as the database lookups in deleteKey.
			dereg.keyID = UafMessageUtils.uafEncodeKeyId(keyId);
			
			authenticators.add(dereg);
		}

		request.authenticators = authenticators.toArray(new DeregisterAuthenticator[authenticators.size()]);
		
		return request;
	}

	public void deregisterWithAsms(final RegistrationResponse r) throws IOException
	{
		final Set<Entry<String, String>> asms = AsmExtraStore.getInstance().entries();
		
		for(final Entry<String, String> entry : asms)
		{
			AuthenticatorClient ac = AsmManager.getInstance().getClient(entry.getKey());
			
			// The outcome is only logged; neither callback affects the notify result reported to
			// the caller.
			ac.deregister(createDeregistrationInfo(r), new AsmCallback.Listener()
			{
				
				@Override
				public void onError(Error error) 
				{
					Logger.debug("Deregister failed with ASM: " + entry.getKey() + ", Error: [" + error + "]");
				}
				
				@Override
				public void onComplete() 
				{
					Logger.debug("Deregister complete with ASM: " + entry.getKey());
				}
			});
		}
	}
}
