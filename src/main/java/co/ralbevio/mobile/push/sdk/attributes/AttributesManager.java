package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Map;

import unnamed.JsonArray;
import unnamed.WrappedException2;
import unnamed.JsonObject;

/**
 * methods related to managing attributes
 */
public class AttributesManager implements SdkTags {
	public static final String TAG = "AttributesManager";

	/**
	 * Generate and broadcast the attributes operation event
	 * @param context The application context
	 * @param bundle Data related to the operation
	 * @throws WrappedException2
	 */
	public static void broadcastAttributesOperationEvent(Context context, Bundle bundle) throws WrappedException2 {
		MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.ATTRIBUTES_OPERATION, bundle,
				null);
	}

	/**
	 * Deletes existing channel or user attributes
	 * @param context The application context
	 * @param params Data required for deleting attributes
	 * @return Data related to the operation results
	 */
	public static OperationResult deleteAttributes(Context context, Map<String, String> params) {
		try {
			// Only the presence of the flag key is read, not its value. The queue extras add the
			// key only for channel attributes, so a missing key means user attributes.
			boolean isChannel = params.containsKey(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
			String attributeKeysJson = params.get(AttributesQueueConsumer.ATTRIBUTE_KEYS_EXTRAS_KEY);
			// Passed as sendEvent, so a delete the server accepts also broadcasts the operation
			// event.
			boolean queueEnabled = true;
			return deleteAttributes(context, isChannel, 
					attributeKeysJson,
					queueEnabled);
		} catch (MalformedURLException e) {
			Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e, "Attr",
					"SrvA");
			return new OperationResult(false, null, e);
		} catch (IOException e) {
			Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr");
			return new OperationResult(false, null, e);
		}
	}
	
	/**
	 * Create a bundle including the data of the delete operation
	 * @param attributeKeysJson JSON string including the keys of the attributes to delete
	 * @return A bundle including the data of the delete operation
	 * @throws WrappedException2
	 */
	public static Bundle generateDeleteAttributeOperationBundle(String attributeKeysJson)
			throws WrappedException2 {
		// Expects an object holding the key array under "keys", not a bare array. The filtered
		// JSON from deleteAttributes has that shape.
		JsonArray attributeKeysObjects = new JsonObject(attributeKeysJson).getJsonArray(AttributesQueueConsumer.ATTRIBUTE_KEYS_EXTRAS_KEY);
		Bundle bundle = new Bundle();
		// The type is stored as the enum constant's name, for example "deleteAttributes".
		bundle.putString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE", AttributesOperation.Type.deleteAttributes.name());
		bundle.putString("co.ralbevio.mobile.push.sdk.ATTRIBUTE_KEYS", attributeKeysObjects.toString());
		return bundle;
	}
	
	/**
	 * Create a bundle including the data of the set attribute operation
	 * @param attributesJson JSON String including the attributes to set
	 * @return A bundle including the data of the set attribute operation
	 * @throws WrappedException2
	 */
	public static Bundle generateSetAttributeOperationBundle(String attributesJson)
			throws WrappedException2 {
		// Expects an object holding the attribute array under "attributes", matching the filtered
		// JSON from setAttributes.
		JsonArray attrObjects = new JsonObject(attributesJson).getJsonArray(AttributesQueueConsumer.ATTRIBUTES_EXTRAS_KEY);
		Bundle bundle = new Bundle();
		bundle.putString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE", AttributesOperation.Type.updateAttributes.name());
		bundle.putString("co.ralbevio.mobile.push.sdk.ATTRIBUTES", attrObjects.toString());
		return bundle;
	}

	/**
	 * Set existing channel or user attributes
	 * @param context The application context
	 * @param params Data required for setting attributes
	 * @return Data related to the operation results
	 */
	public OperationResult setAttributes(Context context, Map<String, String> params) {
		try {
			// Both flags are read by key presence only; their values are ignored.
			boolean isChannelAttributes = params.containsKey(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            boolean isUpdateAttributes = params.containsKey(AttributesQueueConsumer.UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);
            String attributesJson = params.get(AttributesQueueConsumer.ATTRIBUTES_EXTRAS_KEY);
            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " 
            		+ isChannelAttributes + " & isUpdate = " + isUpdateAttributes, "Attr");
            // Passed as sendEvent, so an accepted request also broadcasts the operation event.
            boolean queueEnabled = true;
            return setAttributes(context, isChannelAttributes, isUpdateAttributes, attributesJson, queueEnabled);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e, "Attr",
					"SrvA");
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr");
            return new OperationResult(false, null, e);
        }
	}
	
	/**
	 * Deletes existing channel or user attributes
	 * @param context The application context
	 * @param isChannel true: delete channel attributes, false: delete user attributes
	 * @param arrayOfAttributeKeysJson Attributes keys data in a JSON array format
	 * @param sendEvent  whether to send broadcast event
	 * @return Data related to the operation results
	 * @throws IOException
	 */
	public static OperationResult deleteAttributes(Context context, boolean isChannel, String arrayOfAttributeKeysJson,
			boolean sendEvent) throws IOException {

		// Here registration is checked before filtering, so an unregistered device fails even if
		// nothing would be sent. setAttributes does these two steps in the other order.
		RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		String channelId = registrationDetails.getChannelId();
		String userId = registrationDetails.getUserId();

		if (channelId == null || userId == null) {
			Logger.i(TAG, "Device not registered - not deleting attributes");
			return new OperationResult(false, null, null);
		}

		// A null result means nothing is left to send after filtering. This counts as success with
		// no request and no response.
		String filteredJson = StoredAttributeDatabase.filterAttributesKeysData(context, arrayOfAttributeKeysJson);
		if (filteredJson == null) {
			return new OperationResult(true, null, null);
		}

		Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannel, "Attr");
		String deleteAttributeUrl;
		if (isChannel) {
			deleteAttributeUrl = AttributesPreferences.URL.getChannelAttributesUrl(context);
		} else {
			deleteAttributeUrl = AttributesPreferences.URL.getUserAttributesUrl(context);
		}
		// The body is the filtered JSON, not the keys the caller passed in.
		HttpHelper.Response response = HttpHelper.deleteJson(deleteAttributeUrl, filteredJson);

		// Only 202 Accepted counts as success. Any other code, including 200, fails with the
		// response attached, and a null response fails with none.
		if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {

			Logger.d(TAG, "Delete attributes was successfully sent to the server: " + response.getHttpResponseCode(),
					"Attr", "SrvA");

            // delete the attributes locally as well.
            try {
                StoredAttributeDatabase.Helper helper =
                        StoredAttributeDatabase.getHelper(context);
                helper.deleteAttribute(new JsonObject(filteredJson).getJsonArray("keys"));

                Logger.d(TAG, "Stored attributes state: " + helper.getAllStoredAttributes(), "Attr");

            } catch (WrappedException2 e) {
                //ignore
            }

			// The event is broadcast after the local delete. A broadcast failure is only logged.
			if (sendEvent) {
				try {
					broadcastAttributesOperationEvent(context, generateDeleteAttributeOperationBundle(filteredJson));
                } catch (WrappedException2 e) {
					Logger.e(TAG, "Failed to broadcast set attributes operation", e, "Attr");
				}
			}
			return new OperationResult(true, response, null);
		} else {
			return new OperationResult(false, response, null);
		}

	}
	
	/**
	 * Set existing channel or user attributes
	 * @param context The application context
	 * @param isChannel true: set channel attributes, false: set user attributes
	 * @param isUpdate whether to update existing attributes or replacing them
	 * @param allAttributesJson JSON string including all the attributes to add/update
	 * @param sendEvent whether to send broadcast event
	 * @return Data related to the operation results
	 * @throws IOException 
	 */
	public static OperationResult setAttributes(Context context, boolean isChannel, boolean isUpdate, String allAttributesJson,
			boolean sendEvent) throws IOException {

		// Filtering runs before the registration check. A set that filters down to nothing reports
		// success even on an unregistered device.
		String filteredJson = StoredAttributeDatabase.filterAttributesData(context, allAttributesJson);
		if (filteredJson == null) {
			return new OperationResult(true, null, null);
		}

		RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		String channelId = registrationDetails.getChannelId();
		String userId = registrationDetails.getUserId();
		if (channelId == null || userId == null) {
			Logger.i(TAG, "Device not registered - not sending attributes", "Attr");
			return new OperationResult(false, null, null);
		}
		String attributesUrl;
		if (isChannel) {
			attributesUrl = AttributesPreferences.URL.getChannelAttributesUrl(context);
		} else {
			attributesUrl = AttributesPreferences.URL.getUserAttributesUrl(context);
		}
		HttpHelper.Response response;
		// Without the update flag, PUT replaces the stored attributes. With it, POST merges them.
		if (!isUpdate) {
			response = HttpHelper.sendJson(attributesUrl, "PUT", filteredJson);
		} else {
			response = HttpHelper.postJson(attributesUrl, filteredJson);
		}
		if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
			Logger.d(TAG, "Set attributes was successfully sent to the server: " + response.getHttpResponseCode(),
					"Attr", "SrvA");

			// Unlike delete, the event is broadcast before the local store is written.
			if (sendEvent) {
				try {
					broadcastAttributesOperationEvent(context, generateSetAttributeOperationBundle(filteredJson));
				} catch (WrappedException2 e) {
					Logger.e(TAG, "Failed to broadcast set attributes operation", e, "Attr");
				}
			}

            // set the attributes locally as well.
            try {
                StoredAttributeDatabase.Helper helper =
                        StoredAttributeDatabase.getHelper(context);
                helper.storeAttributes(new JsonObject(filteredJson).getJsonArray("attributes"));
                Logger.d(TAG, "Stored attributes state: " + helper.getAllStoredAttributes(), "Attr", "SrvA");

            } catch (WrappedException2 e) {
                Logger.e(TAG, "Failed to store attributes: " + filteredJson, e, "Attr");
            }
			return new OperationResult(true, response, null);
		} else {
			return new OperationResult(false, response, null);
		}
	}
}
