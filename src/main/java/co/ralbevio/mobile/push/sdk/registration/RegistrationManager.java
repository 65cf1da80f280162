/*
 * Runs the SDK's server registration lifecycle. register posts a JSON body built from stored
 * preferences and device state. On HTTP 200 it stores the returned ids, sets the persisted state
 * to REGISTERED, broadcasts feedback and, when no channel id was stored before, starts the
 * phone-home, events and optional session tasks. updateRegistration sends a PUT with the current
 * ids and push token, first phoning home or falling back to register when needed. updateTimezone
 * sends a PUT only when the device time zone differs from the stored one. The build methods
 * produce the request bodies and share setRegistrationAttributes for the push-token fields.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.events.EventsTask;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingPreferences;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingTask;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.AttributesUtil;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.HttpHelper.Response;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Date;
import java.util.TimeZone;

import unnamed.WrappedException;
import unnamed.WrappedException2;
import unnamed.JsonObject;

public class RegistrationManager
{
	public static final String TAG = "RegistrationManager";

	/**
	 * JSON keys read from the registration response in getChannelIdFromResponse and written into
	 * the update body in buildRegistrationUpdateMsg.
	 */
	public static final String CHANNEL_ID = "channelId";
	public static final String USER_ID = "userId";

	/**
	 * Use this method to perform registration with MCE service.
	 * 
	 * @param context
	 *            Application context
	 * @return {@link OperationResult} result, success or failure + http response from server
	 */
	public static OperationResult register(Context context) {
		//check if the sdk is in un-registered state,
		//if not in un-registered state then do not attempt to do registration
        synchronized (SdkState.class) {
            // A null stored state also fails this check, because UNREGISTERED.equals(null) is
            // false. Registration therefore proceeds only from an explicit UNREGISTERED value, and
            // any other state returns success without sending a request.
            SdkState state = RegistrationPreferences.getSdkState(context);
            if(!SdkState.UNREGISTERED.equals(state)) {
                Logger.d(TAG, "Sdk is not in unregistered state. Aborting registration");
                return new OperationResult(true, null, null);
            }
        }

		Logger.i(TAG, "Attempt to register sdk.");
		try {
			boolean result = false;
			Response response = null;
			String registrationData = null;
			// Holds the channel id stored before this request. Null or empty later marks this as a
			// first registration, which starts the background tasks.
			String userIdBefore = RegistrationPreferences.getChannelId(context);
			registrationData = RegistrationManager.buildSDKRegistrationMsg(context);
			response = HttpHelper.postJson(RegistrationPreferences.URL.getRegistrationUrl(context), registrationData);
			int httpResponseCode = response.getHttpResponseCode();

			// Only HTTP 200 leads to parsing. A 200 reply without a channel id leaves result false
			// but still returns the response to the caller.
			if (httpResponseCode == HttpURLConnection.HTTP_OK) {
				String channelId = getChannelIdFromResponse(response, context);
				if (channelId != null) {
					// The channel id and the REGISTERED state are written under the same SdkState
					// lock as the state check at the top of register, so that check never runs
					// between the two writes.
					synchronized (SdkState.class) {
                        RegistrationPreferences.setChannelId(context, channelId);
                        RegistrationPreferences.setSdkState(context, SdkState.REGISTERED);
                    }
					//on registration complete
					MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTERED, null, null);
					// Clears the GDPR flag, which buildSDKRegistrationMsg ORs into
					// invalidateExistingUser, so later registration bodies stop requesting
					// invalidation because of it.
					RegistrationPreferences.setGdpr(context, false);
					RegistrationClientImpl.setRegisteredVersion(context);
					Logger.writeToProfile("registrationData", registrationData);
					if (userIdBefore == null || userIdBefore.length() == 0) {
						Logger.d(TAG, "sdk registered successfully");
						//send info event
						Logger.event(Logger.LogEvent.SDK_REG, "success", registrationData);

						long frequency = SdkPreferences.getPhoneHomeInterval(context);
						Logger.d(TAG, "Phone home frequency on registration: " + frequency);
						// An interval of exactly 0 runs PhoneHomeManager.onAppStartup right away.
						// Any other value, including a negative one, schedules the repeating
						// PhoneHomeTask instead.
						if (frequency == 0) {
						    //immediate phone home requested, phone home now
                            Logger.d(TAG, "Running phone home after registration");
                            PhoneHomeManager.onAppStartup(context);
                        }
                        else {
                            MceSdkTaskScheduler.startRepeatingTask(context, PhoneHomeTask.getInstance(), null, false);
                        }

                        //set the timer for event tasks
                        MceSdkTaskScheduler.startRepeatingTask(context, EventsTask.getInstance(), null, true);

                        // Both flags must be true. The activated flag is written only after the
                        // one-time task has been scheduled.
                        if (SdkPreferences.isSessionTrackingEnabled(context) && SdkPreferences.isSessionServiceEnabled(context)) {
                            Logger.d(TAG, "Enabling session tracking service");
                            MceSdkTaskScheduler.startOneTimeTask(context, SessionTrackingTask.getInstance(), null, true);
                            SdkPreferences.setSessionServiceActivated(context, true);
                        }
                        else {
                            Logger.d(TAG, "No session tracking service");
                        }

					}
					// These run after every successful registration, not only the first one, so
					// the stored OS level and SDK version match the values just sent.
					RegistrationPreferences.setLastUpdatedOSVer(context, Build.VERSION.SDK_INT);
					RegistrationPreferences.setLastUpdatedSDKVer(context, MceSdk.getSdkVerNumber());

					// With messaging enabled, a missing token queues a full delivery channel
					// registration and an existing token queues an update. The token check and the
					// enqueue both run under MESSAGING_SYNC, the lock also used in
					// updateRegistration.
					if (MessagingPreferences.isMessagingServiceEnabled(context)) {
						synchronized (MessagingManager.MESSAGING_SYNC) {
							if (!MessagingManager.hasRegistrationToken(context)) {
								Logger.d(TAG, "Delivery channel is enabled on registration - initializing delivery channel registration");
								RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION);
							}
							else {
								Logger.d(TAG, "Delivery channel is enabled on registration and token is already obtained - updating delivery channel registration");
								RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE);
							}
						}
					}

					result = true;
				}
			} else {
				Logger.e(TAG, "Error Registering the sdk: " + response.toString());
				Logger.e(TAG, "HTTP CODE=" + response.getHttpResponseCode() + " ,HTTP Response= "
						+ response.getHttpResponseMessage());
				// A 400 reply whose body contains the invalid-key text is reported as result true
				// with the response attached, so callers can inspect it. Every other non-200 code
				// returns failure without the response.
				if (isInvalidAppkeyResponse(response)) {
					Logger.d(TAG, "Invalid Application Key found returning true");
					result = true;
				} else {
					return new OperationResult(false, null, null);
				}
			}
			return new OperationResult(result, response, null);
		} catch (WrappedException e) {
			Logger.e(TAG, "Error while registering the sdk", e);
		} catch (MalformedURLException e) {
			Logger.e(TAG, "Error while registering the sdk. Malformed registration URL.", e);
		} catch (IOException e) {
			Logger.e(TAG, "Error while registering the sdk", e);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e(TAG, "Error while registering the sdk", e);
		}
		// Reached only when one of the caught exceptions occurs. It reports failure with no
		// response.
		return new OperationResult(false, null, null);
	}


	/**
	 * Both conditions must hold: status 400 and the marker text anywhere in the body. For example,
	 * a 400 reply with any other message returns false.
	 */
	public static boolean isInvalidAppkeyResponse(Response response) {
		if (response.getHttpResponseCode() == 400
				&& response.getResponseMessage().indexOf("Invalid Application Key") >= 0) {
			return true;
		}

		return false;
	}

	/**
	 * Use this method to update MCE services with the details of changes in registration to GCM service.
	 * 
	 * @param context
	 *            Application context
	 * @param oldAppKey
	 * 			  Old Application Key
	 * @return {@link OperationResult} result, success or failure + http response from server
	 */
	public static OperationResult updateRegistration(Context context, String oldAppKey) {
		Logger.i(TAG, "Attempt to update sdk registration.");
		try {
            // The phone-home and fallback steps run only when no old app key is stored. With an
            // old key present, the method goes straight to the PUT.
            String oldAppKeyBefore = RegistrationPreferences.getOldAppKey(context);
            if(oldAppKeyBefore == null) {


                String registrationId = MessagingPreferences.getRegistrationId(context);
                // An empty push registration id triggers a blocking phone home. If the id is still
                // empty after that, the method falls back to a full register instead of an update.
                if(registrationId.length() == 0){
                    Logger.d(TAG,"No registration if found before update. Phoning home first");
                    PhoneHomeManager.phoneHome(context, true);
                }

                registrationId = MessagingPreferences.getRegistrationId(context);
                if (registrationId.length() == 0) {
                    Logger.d(TAG, "Phone home did not provide token. Registering sdk");
                    return register(context);
                }
            }


			String registrationData = null;
			Response response = null;
			boolean result = false;

			registrationData = RegistrationManager.buildRegistrationUpdateMsg(context);
			// When oldAppKey is non-null, it replaces the stored key in the URL path. The body
			// still carries the stored app key from buildRegistrationUpdateMsg.
			response = HttpHelper.sendJson(RegistrationPreferences.URL.getRegistrationUrl(context, oldAppKey), "PUT", registrationData);
			int httpResponsecode = response.getHttpResponseCode();

			// Success here is 204 No Content, whereas register requires 200.
			if (httpResponsecode == HttpURLConnection.HTTP_NO_CONTENT) {
				Logger.i(TAG, "Registration updated successfully");
				Logger.writeToProfile("updatedRegistrationData", registrationData);
				if (MessagingPreferences.isMessagingServiceEnabled(context)) {
					// Marks messaging as registered on the server side. Unlike register, an
					// existing token queues nothing here.
					MessagingPreferences.setServerMessagingServiceRegistered(context, true);
					synchronized (MessagingManager.MESSAGING_SYNC) {
						if (!MessagingManager.hasRegistrationToken(context)) {
							Logger.d(TAG, "Delivery channel is enabled and no previous registration was detected on registration update - initializing delivery channel registration");
							RegistrationIntentService.addToQueue(context,
									RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION);
						}
					}
				}

				// reset the oldAppKey
				String appKey = RegistrationPreferences.getAppKey(context);
				Logger.d(TAG, "After update comparing appkeys. url: " + oldAppKey + ", payload: " + appKey);
                // A URL key that differs from the stored key finishes a key change: the old key is
                // cleared, the state is set to REGISTERED, and a registration-changed broadcast is
                // sent. A null or equal key sends only the registration-updated broadcast.
                if (oldAppKey != null && !oldAppKey.equals(appKey)) {
                    Logger.d(TAG, "Clearing old appkey");
                    RegistrationPreferences.setOldAppKey(context, null);
                    RegistrationPreferences.setSdkState(context, SdkState.REGISTERED);
                    MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED, null, null);
                } else {
                    MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_UPDATED, null, null);
                }
				result = true;
			}
			// A non-204 reply returns result false together with the response.
			return new OperationResult(result, response, null);
		} catch (WrappedException e) {
		    Logger.e(TAG, "Error while updating sdk registration", e);
		} catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating sdk registration. Malformed registration URL.", e);
		} catch (IOException e) {
            Logger.e(TAG, "Error while updating sdk registration", e);
		}
		return new OperationResult(false, null, null);
	}

	/**
	 * Use this method to updated device timezone
	 *
	 * @param context
	 *            Application context
	 *
	 * @return {@link OperationResult} result, success or failure + http response from server
	 */
	public static OperationResult updateTimezone(Context context) {
		Logger.i(TAG, "Attempt to update sdk registered timezone.");
		try {
			String data = buildTimezoneUpdateMsg(context);
			// A null body means the time zone is unchanged. That case is reported as success and
			// no request is sent.
			if (data != null) {
				Response response = HttpHelper.sendJson(RegistrationPreferences.URL.getTimezoneUpdateUrl(context), "PUT", data);
				// Only 202 Accepted stores the new zone. After a failed send,
				// buildTimezoneUpdateMsg still sees a difference, so the next call tries again.
				if (response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
					String sentTimezone = TimeZone.getDefault().getID();
					SdkPreferences.setDeviceTimezone(context, sentTimezone);
					Logger.d(TAG, "Setting device timezone id to " + sentTimezone);
					return new OperationResult(true, response, null);
				} else {
					return new OperationResult(false, response, null);
				}
			} else {
				return new OperationResult(true, null, null);
			}
		} catch(WrappedException e) {
			Logger.e(TAG, "Error while updating sdk registered timezone", e);
		} catch(MalformedURLException e) {
			Logger.e(TAG, "Error while updating sdk registered timezone. Malformed registration URL.", e);
		} catch(IOException e) {
			Logger.e(TAG, "Error while updating sdk registered timezone", e);
		}
		return new OperationResult(false, null, null);
	}


	/**
	 * Overwrites the stored registered SDK version with the running SDK's version number.
	 */
	public static void init(Context context) {
		RegistrationPreferences.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
	}

	/**
	 * Parses the body as JSON, stores the returned userId when it differs from the stored one, and
	 * then returns channelId. If WrappedException2 is caught, the method returns null, which
	 * register treats as not registered, and the user id may already have been replaced by then.
	 */
	public static String getChannelIdFromResponse(Response response, Context context) throws WrappedException {
		String channelId = null;
		try {
			JsonObject jsonResponse = new JsonObject(response.getResponseMessage());
			String userId = jsonResponse.getString(USER_ID);
			Logger.d(TAG, "Found user id in response: " + userId);
			String currentUserId = RegistrationPreferences.getUserId(context);
			
			// A null stored user id counts as a mismatch and gets replaced, as on a first
			// registration.
			if (!userId.equals(currentUserId)) {
				//user id mismatch, replace it with the value in response
				Logger.d(TAG, "Replacing current user id: " + currentUserId);
				
				RegistrationPreferences.setUserId(context, userId);
			}
			
			channelId = jsonResponse.getString(CHANNEL_ID);
			Logger.d(TAG, "Found channel id in response: " + channelId);
		} catch (WrappedException2 e) {
			Logger.e("RegistrationManager" + "JSON Exception in reg response: HttpCode:"
					+ response.getHttpResponseCode() + " ,HttpResponseMsg: "
					+ response.getHttpResponseMessage(), e.getMessage());
		}
		return channelId;
	}

	/**
	 * First-registration body: the time zone id, ANDROID_ID as installId, invalidateExistingUser
	 * set to true if either the invalidate flag or the GDPR flag is set, the current time in ISO
	 * 8601, the push-token fields, and the device attributes as an array.
	 */
	public static String buildSDKRegistrationMsg(Context context) throws WrappedException, PackageManager.NameNotFoundException {
		
		JsonObject params = new JsonObject();
		TimeZone timezone = TimeZone.getDefault();
		String tz = timezone.getID();
		
		params.put("timezoneId", tz);
		params.put("installId", RegistrationPreferences.getDeviceId(context));
        params.put("invalidateExistingUser", RegistrationPreferences.isInvalidateExistingUser(context) || RegistrationPreferences.isGdpr(context));
		params.put("installDate", Iso8601.toString(new Date()));
		
		//add the registration attributes
		setRegistrationAttributes(context, params);
		
		//device attributes as attribute array
		params.put("attributes", AttributesUtil.createJSONAttributesArray(DeviceAttributes.initAttributes(context)));
		
		return params.toString();
	}
	
	/**
	 * Update body: the stored channel and user ids, the current app key, the install id and the
	 * push fields. Unlike the registration body, it carries no time zone or device attributes.
	 */
	public static String buildRegistrationUpdateMsg(Context context) throws WrappedException {
		
		JsonObject params = new JsonObject();

		params.put(CHANNEL_ID, RegistrationPreferences.getChannelId(context));
		params.put(USER_ID, RegistrationPreferences.getUserId(context));
		params.put("appKey", RegistrationPreferences.getAppKey(context));
		params.put("installId", RegistrationPreferences.getDeviceId(context));
		
		setRegistrationAttributes(context, params);
		
		return params.toString();
	}

	public static String buildTimezoneUpdateMsg(Context context) throws WrappedException {

		//make sure the timezone needs an update
		String currentTimezone = TimeZone.getDefault().getID();
		String storedTimezone = SdkPreferences.getDeviceTimezone(context);

		// Returns null when the platform id is null or equals the stored one. For example, if both
		// read the same zone id, no update is sent.
		if (currentTimezone == null || currentTimezone.equals(storedTimezone))
		{
			return null;
		} else {
			Logger.d(TAG, "Device timezone id changed to " + currentTimezone);
		}

		JsonObject params = new JsonObject();

		params.put("timezoneId", TimeZone.getDefault().getID());

		return params.toString();
	}

	public static void setRegistrationAttributes(Context context, JsonObject params) throws WrappedException {

		//registration ID:
		String registrationId = MessagingManager.getRegistrationId(context);
		String oldRegistrationId = MessagingPreferences.getOldRegistrationId(context);

		Logger.d(TAG, "Registration ID on update: " + registrationId + " (old: " + oldRegistrationId);
		// Prefers the current registration id with isPushEnabled true. Otherwise it still sends
		// the old id, but marked with isPushEnabled false. With neither id, only isPushEnabled
		// false is added.
		if (registrationId != null && registrationId.length() > 0) {
			params.put("registrationId", registrationId);
			//with push service running
			params.put("isPushEnabled", true);
		} else if (oldRegistrationId != null && oldRegistrationId.length() > 0) {
			params.put("registrationId", oldRegistrationId);
			params.put("isPushEnabled", false);
		} else {
			params.put("isPushEnabled", false);
		}
	}
}
