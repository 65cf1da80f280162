/*
 * Attribute writes and deletes for the current user or channel go through two paths here. The
 * asynchronous API methods can register the caller's callback under a random request id in a
 * shared map. They then hand the work to the queued client, and when the queued job succeeds it
 * calls sendCallback with that id, which reports success and drops the entry. setAttributesNow and
 * deleteAttributesNow send the request right away after checking registration.
 * AttributesOperationImpl runs them on an executor without the queue and reports the result
 * straight to its own callback.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.apiinternal.AttributesClientInternal;
import co.ralbevio.mobile.push.sdk.util.AttributesUtil;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.WrappedException2;

public class AttributesClientImpl implements AttributesClient, AttributesClientInternal, SdkTags {
    public static final String TAG = "AttributesClient";
    /**
     * Default executor for clients made with the no-argument constructor; it has one thread, so
     * operations submitted to it run one at a time in submission order.
     */
    public static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR =
            Executors.newSingleThreadExecutor();
    /**
     * Pending callbacks keyed by request id. It is a plain HashMap shared by all instances and
     * threads, so every read and write below locks on the map itself.
     */
    public static final Map<String, AttributesCallbackHolder> REQUEST_ID_TO_CALLBACK
            = new HashMap<>();
    public Executor executor;

    public AttributesClientImpl() {
        this(ATTRIBUTE_OPERATIONS_EXECUTOR);
    }

    public AttributesClientImpl(Executor executor) {
        this.executor = executor;
    }

    /**
     * The given executor decides which thread runs the operation; nothing is queued or retried
     * here.
     */
    public static void executeAttributesOperation(AttributesOperationImpl op, Executor executor) {
        executor.execute(op);
    }

    /**
     * Called with the id of a finished queued request. An unknown or already-used id is ignored,
     * so repeat calls fire a callback at most once. The callback runs while the map lock is held,
     * so other threads registering or completing requests wait until it returns.
     */
    public static void sendCallback(String requestId) {
        synchronized (REQUEST_ID_TO_CALLBACK) {
            AttributesCallbackHolder callbackHolder = REQUEST_ID_TO_CALLBACK.get(requestId);
            if (callbackHolder != null) {
                callbackHolder.sendCallback();
                REQUEST_ID_TO_CALLBACK.remove(requestId);
            }
        }
    }

    /**
     * Deletes the given keys synchronously on the calling thread. Unlike setAttributesNow there is
     * no empty-list shortcut, so an empty key list still reaches AttributesManager once
     * registration is complete.
     */
    public OperationResult deleteAttributesNow(Context context, List<String> attributes,
                                               boolean isChannel, boolean isQueued)
            throws WrappedException2, IOException {
        Logger.d(TAG,
                "SDK delete attributes now was called with channel = " + isChannel,
                "Attr");

        RegistrationDetails registrationDetails =
                MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // Without both a user id and a channel id the request can't be addressed, so it returns a
        // plain failure with no exception instead of throwing; callers just see isSuccess false.
        if (registrationDetails.getUserId() == null || registrationDetails.getChannelId() == null) {
            Logger.d(TAG, "User id or " +
                            "channel id are missing. Delete attributes was canceled",
                    "Attr");
            return new OperationResult(false, null, null);
        }
        // The keys become one string, and isQueued passes through unchanged: AttributesJob passes
        // true, AttributesOperationImpl passes false.
        return AttributesManager
                .deleteAttributes(context, isChannel, AttributesUtil.getAttributeKeysAsString(attributes), isQueued);
    }

    @Override
    public void deleteChannelAttributes(Context context, List<String> attributeKeys,
                                        OperationCallback<AttributesOperation> attributesOperationCallback) {
        String uniqueId = null;
        // A request id is made only when a callback is given; otherwise the id stays null when
        // passed to the queue. AttributesJob calls sendCallback only for a non-null request id.
        if (attributesOperationCallback != null) {
            uniqueId = UUID.randomUUID().toString();
            synchronized (REQUEST_ID_TO_CALLBACK) {
                // The holder is stored before the request is queued, so a job that finishes
                // quickly already finds the callback under this id. The stored operation only
                // describes the request to the callback: it is handed to onSuccess, not executed.
                REQUEST_ID_TO_CALLBACK.put(uniqueId, new AttributesCallbackHolder(attributesOperationCallback,
                        AttributesOperationImpl.createDeleteChannelAttributesOperation(this, context, attributeKeys,
                                attributesOperationCallback)));
            }
        }
        // The third argument, true, marks channel attributes; the user variant below passes false.
        QueuedAttributesClientImpl.deleteAttributes(context, attributeKeys, true, uniqueId);
    }

    /**
     * Asynchronously deletes a list of attribute keys from the user attributes in MCE.
     *
     * @param context                    application context
     * @param attributeKeys              a list of attribute keys
     * @param attributesOperationCallback the callback to receive the operation result
     */
    @Override
    public void deleteUserAttributes(Context context, List<String> attributeKeys,
                                     OperationCallback<AttributesOperation> attributesOperationCallback) {
        String uniqueId = null;
        if (attributesOperationCallback != null) {
            uniqueId = UUID.randomUUID().toString();
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(uniqueId, new AttributesCallbackHolder(attributesOperationCallback,
                        AttributesOperationImpl.createDeleteUserAttributesOperation(this, context, attributeKeys,
                                attributesOperationCallback)));
            }
        }
        QueuedAttributesClientImpl.deleteAttributes(context, attributeKeys, false, uniqueId);
    }

    public OperationResult setAttributesNow(Context context, List<Attribute> attributes,
                                            boolean isChannel, boolean isUpdate, boolean isQueued)
            throws WrappedException2, IOException {
        Logger.d(TAG,
                "SDK set attributes now was called with channel = " + isChannel + " & update = " + isUpdate,
                "Attr");

        // An empty list succeeds at once, before registration is checked, so nothing is sent even
        // when the SDK is not registered.
        if (attributes.isEmpty()) {
            return new OperationResult(true, null, null);
        }
        RegistrationDetails registrationDetails =
                MceSdk.getRegistrationClient().getRegistrationDetails(context);
        if (registrationDetails.getUserId() == null || registrationDetails.getChannelId() == null) {
            Logger.d(TAG, "User id or " +
                            "channel id are missing. Set attributes was canceled",
                    "Attr");

            return new OperationResult(false, null, null);
        }
        // Both flags and isQueued go to AttributesManager unchanged; the attributes are serialized
        // to one string first.
        return AttributesManager
                .setAttributes(context, isChannel, isUpdate, AttributesUtil.getAttributesAsString(attributes), isQueued);
    }

    @Override
    public void setUserAttributes(Context context, List<Attribute> attributes,
                                  OperationCallback<AttributesOperation> attributesOperationCallback) {
        // Set has no separate path: it forwards to updateUserAttributes, so it too queues with
        // isUpdate true.
        updateUserAttributes(context, attributes, attributesOperationCallback);
    }

    /**
     * Adds or updates a list of channel attributes in MCE.
     *
     * @param context                    application context
     * @param attributes                 a list of attributes
     * @param attributesOperationCallback the callback to receive the operation result
     */
    @Override
    public void updateChannelAttributes(Context context, List<Attribute> attributes,
                                        OperationCallback<AttributesOperation> attributesOperationCallback) {
        String uniqueId = null;
        if (attributesOperationCallback != null) {
            uniqueId = UUID.randomUUID().toString();
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(uniqueId, new AttributesCallbackHolder(attributesOperationCallback,
                        AttributesOperationImpl.createUpdateChannelAttributesOperation(this, context, attributes,
                                attributesOperationCallback)));
            }
        }
        // The arguments are channel true and update true; updateUserAttributes below differs only
        // in passing channel false.
        QueuedAttributesClientImpl.setAttributes(context, attributes, true, true, uniqueId);
    }

    /**
     * Asynchronously adds or updates a list of user attributes for current user in MCE.
     *
     * @param context                    application context
     * @param attributes                 a list of attributes
     * @param attributesOperationCallback the callback to receive the operation result
     */
    @Override
    public void updateUserAttributes(Context context, List<Attribute> attributes,
                                     OperationCallback<AttributesOperation> attributesOperationCallback) {
        String uniqueId = null;
        if (attributesOperationCallback != null) {
            uniqueId = UUID.randomUUID().toString();
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(uniqueId, new AttributesCallbackHolder(attributesOperationCallback,
                        AttributesOperationImpl.createUpdateUserAttributesOperation(this, context, attributes,
                                attributesOperationCallback)));
            }
        }
        QueuedAttributesClientImpl.setAttributes(context, attributes, false, true, uniqueId);
    }

    /**
     * A request held as an object: run performs it directly, without the queue. attributes is set
     * only for updates and attributeKeys only for deletes; the other list is null.
     */
    public static class AttributesOperationImpl implements AttributesOperation, Runnable {

        public AttributesClientImpl client;
        public Context context;
        public List<Attribute> attributes;
        public List<String> attributeKeys;
        public Type type;
        public OperationCallback<AttributesOperation> callback;
        public boolean channel;

        public AttributesOperationImpl(AttributesClientImpl client, Context context,
                                List<Attribute> attributes, List<String> attributeKeys,
                                Type type, OperationCallback<AttributesOperation> callback,
                                boolean channel) {
            this.client = client;
            this.context = context;
            this.attributes = attributes;
            this.attributeKeys = attributeKeys;
            this.type = type;
            this.callback = callback;
            this.channel = channel;
        }

        /**
         * Each factory fixes the type and channel flag and fills only the list that type uses.
         */
        public static AttributesOperationImpl createDeleteChannelAttributesOperation(
                AttributesClientImpl client, Context context, List<String> attributeKeys,
                OperationCallback<AttributesOperation> callback) {

            return new AttributesOperationImpl(client, context, null, attributeKeys,
                    Type.deleteAttributes, callback, true);
        }

        public static AttributesOperationImpl createDeleteUserAttributesOperation(
                AttributesClientImpl client, Context context, List<String> attributeKeys,
                OperationCallback<AttributesOperation> callback) {

            return new AttributesOperationImpl(client, context, null, attributeKeys,
                    Type.deleteAttributes, callback, false);
        }

        public static AttributesOperationImpl createUpdateChannelAttributesOperation(
                AttributesClientImpl client, Context context, List<Attribute> attributes,
                OperationCallback<AttributesOperation> callback) {

            return new AttributesOperationImpl(client, context, attributes, null,
                    Type.updateAttributes, callback, true);
        }

        public static AttributesOperationImpl createUpdateUserAttributesOperation(
                AttributesClientImpl client, Context context, List<Attribute> attributes,
                OperationCallback<AttributesOperation> callback) {

            return new AttributesOperationImpl(client, context, attributes, null,
                    Type.updateAttributes, callback, false);
        }

        @Override
        public List<String> getAttributeKeys() {
            return attributeKeys;
        }

        @Override
        public List<Attribute> getAttributes() {
            return attributes;
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public boolean isChannel() {
            return channel;
        }

        /**
         * Performs the request synchronously on the executor's thread and reports every outcome
         * through callback, so callback must be non-null.
         */
        @Override
        public void run() {

            try {
                OperationResult operationResult = null;
                switch (type) {

                    case updateAttributes:
                        // Updates always pass isUpdate true and isQueued false; deletes likewise
                        // pass isQueued false.
                        operationResult = client.setAttributesNow(context, attributes, channel,
                                true, false);
                        break;

                    case deleteAttributes:
                        operationResult =
                                client.deleteAttributesNow(context, attributeKeys, channel, false);
                        break;

                    default:
                        break;
                }
                // A result with isSuccess false, including the missing-registration case, goes to
                // onFailure with that same result.
                if (operationResult.isSuccess()) {
                    callback.onSuccess(this, operationResult);
                } else {
                    callback.onFailure(this, operationResult);
                }
            } catch (Throwable t) {
                // Any Throwable raised above becomes a failure result carrying the cause. This
                // includes IOException or WrappedException2 from the request, and also an
                // exception thrown by onSuccess, so a throwing onSuccess is followed by onFailure.
                callback.onFailure(this, new OperationResult(false, null, t));
            }
        }
    }

    /**
     * Pairs a registered callback with the operation that describes its request, so the callback
     * can be fired later without the original call's arguments.
     */
    public static class AttributesCallbackHolder {
        public OperationCallback<AttributesOperation> callback;
        public AttributesOperation attributesOperation;

        public AttributesCallbackHolder(OperationCallback<AttributesOperation> callback,
                                         AttributesOperation attributesOperation) {
            this.attributesOperation = attributesOperation;
            this.callback = callback;
        }

        /**
         * Always reports success with an empty result and passes on no HTTP response. The outer
         * sendCallback calls this, and AttributesJob calls that only after a successful run.
         */
        public void sendCallback() {
            callback.onSuccess(attributesOperation, new OperationResult(true, null, null));
        }
    }
}
