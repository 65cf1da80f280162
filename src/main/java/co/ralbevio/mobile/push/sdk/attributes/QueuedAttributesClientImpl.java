package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.apiinternal.QueuedAttributesClientInternal;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.WrappedException2;

/**
 * implementation for interfaces related to queued attributes client 
 */
public class QueuedAttributesClientImpl implements QueuedAttributesClient,
		QueuedAttributesClientInternal, SdkTags {

	/**
	 * Tag used in the logs
	 */
    public static final String TAG = "AttributesClient";
    
    /**
	 * Local executor for running attribute operations
	 */
    public static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();
	
	/**
	 * Delete existing channel attributes
	 * @param context The application context 
	 * @param attributeKeys The keys of the attributes to delete
	 */
	@Override
	public void deleteChannelAttributes(final Context context,
			final List<String> attributeKeys) throws WrappedException2 {
		// Channel attributes with no request id, so no success callback is sent.
		deleteAttributes(context, attributeKeys, true, null);
	}

	/**
	 * Delete existing user attributes
	 * @param context The application context 
	 * @param attributeKeys The keys of the attributes to delete
	 */
	@Override
	public void deleteUserAttributes(final Context context,
			final List<String> attributeKeys) throws WrappedException2 {
		deleteAttributes(context, attributeKeys, false, null);
	}

	/**
	 * Add user attributes
	 * @param context The application context 
	 * @param attributes Attribute objects for adding the attributes
	 */
	@Override
	public void setUserAttributes(final Context context,
			final List<Attribute> attributes) throws WrappedException2 {
		// This delegates to update, so user attributes are merged by POST, never replaced by PUT.
		updateUserAttributes(context, attributes);
	}

	/**
	 * Update existing channel attributes
	 * @param context The application context 
	 * @param attributes Attribute objects for updating
	 */
	@Override
	public void updateChannelAttributes(final Context context,
			final List<Attribute> attributes) throws WrappedException2 {
	    // isUpdate is true, so this sends a POST merge.
	    setAttributes(context, attributes, true, true, null);
	}

	/**
	 * Update existing user attributes
	 * @param context The application context 
	 * @param attributes Attribute objects for updating
	 */
	@Override
	public void updateUserAttributes(final Context context,
			final List<Attribute> attributes) throws WrappedException2 {
	    setAttributes(context, attributes, false, true, null);
	}

	/**
	 * Delete existing channel or user attributes
	 * @param context The application context 
	 * @param attributeKeys The keys of the attributes to delete
	 * @param isChannel true: delete channel attributes, false: delete user attributes
	 */
	public static void deleteAttributes(final Context context,
			final List<String> attributeKeys, final boolean isChannel, final String reqId) {
        Logger.d(TAG, "SDK delete attributes was called with channel = "
                + isChannel,"Attr");
		
		// Registration is checked on the caller's thread. If either id is missing, nothing is
		// queued and the caller gets no error.
		RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		String userId = registrationDetails.getUserId();
		String channelId = registrationDetails.getChannelId();
		
		if (userId == null || channelId == null) {
			Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled","Attr");
			return;
		}

        // Each call queues on the single-thread executor, so the caller does not block. Calls
        // are queued in the order they were made.
        ATTRIBUTE_OPERATIONS_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AttributesQueueConsumer.addToQueue(context, attributeKeys, isChannel, reqId);
                    Logger.d(TAG, "Attributes service was initialized with delete attributes", "Attr");
                } catch (WrappedException2 e) {
                    // JSON errors are only logged, and the caller is never told the operation was
                    // not queued.
                    Logger.e(TAG, "JSON error while creating attribute keys", e, "Attr");
                }
            }
        });
    }

	/**
	 * Set existing channel or user attributes
	 * @param context The application context 
	 * @param attributes Attribute objects for updating
	 * @param isChannel true: set channel attributes, false: set user attributes
	 * @param isUpdate whether to update existing attributes or replacing them
	 */
	public static void setAttributes(final Context context,
			final List<Attribute> attributes, final boolean isChannel,
			final boolean isUpdate, final String reqId) {
        Logger.d(TAG, "SDK set attributes was called with channel = "
                       + isChannel + " & update = " + isUpdate, "Attr");
		
		RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		String userId = registrationDetails.getUserId();
		String channelId = registrationDetails.getChannelId();
		
		if (userId == null || channelId == null) {
			Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled","Attr");

            return;
		}

        ATTRIBUTE_OPERATIONS_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // isUpdate and reqId travel with the task, deciding PUT or POST and whether a
                    // callback fires.
                    AttributesQueueConsumer.addToQueue(context, attributes, isChannel, isUpdate, reqId);
                    Logger.d(TAG, "Attributes service was initialized with set attributes","Attr");
                } catch (WrappedException2 e) {
                    Logger.e(TAG, "JSON error while creating attributes", e, "Attr");
                }
            }
        });
	}
}
