/*
 * Queued work item that carries attribute set and delete requests as string maps and performs them
 * when the queue fires. The static builders encode attributes or keys as JSON strings plus
 * optional flag entries. onQueueTrigger checks registration, decodes the map, and sends the
 * request through a main-thread attributes client with isQueued true. On success it fires any
 * callback registered under the request id. The class also supplies the listener, backoff schedule
 * and queue manager that the queue base class asks for.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;
import co.ralbevio.mobile.push.sdk.wi.QueueJob;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommonHelpers;
import unnamed.JsonArray;
import unnamed.WrappedException2;

public class AttributesJob extends QueueJob implements SdkTags {

    public static final String TAG = "AttributesJob";
    public static final String ATTRIBUTES_EXTRAS_KEY = "attributes";
    public static final String ATTRIBUTES_ACTION_TYPE = "ATTRIBUTES_ACTION_TYPE";
    public static final String ATTRIBUTE_KEYS_EXTRAS_KEY = "keys";
    public static final String CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY = "channels";
    /**
     * Key for the request id that onQueueTrigger looks up in the callback map of
     * AttributesClientImpl.
     */
    public static final String ATTRIBUTES_REQUEST_ID_KEY = "ATTRIBUTES_REQUEST_ID";
    public static final String UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY = "update";

    public enum AttributesActionType {
        SET_ATTRIBUTES,
        DELETE_ATTRIBUTES
    }

    /**
     * Builds the queue payload for a set or update. Flags are written only when true and are read
     * back by key presence, so a missing key means false. For example, attributes with isChannel
     * true and isUpdate false give the attributes entry plus channels mapped to the string true.
     */
    public static Map<String, String> createAttributesExtra(List<Attribute> attributes,
                                                            boolean isChannel,
                                                            boolean isUpdate)
            throws WrappedException2 {
        Map<String, String> extras = new HashMap<>();
        extras.put(ATTRIBUTES_EXTRAS_KEY, AttributeJson.toJSONArray(attributes).toString());
        if (isChannel) {
            extras.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        if (isUpdate) {
            extras.put(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        return extras;
    }

    /**
     * Uses the same encoding for deletes: the keys as a JSON string array plus the optional
     * channel flag; there is no update flag.
     */
    public static Map<String, String> createAttributesDeletesExtra(List<String> attributeKeys,
                                                                   boolean isChannel)
            throws WrappedException2 {
        Map<String, String> extras = new HashMap<>();
        extras.put(ATTRIBUTE_KEYS_EXTRAS_KEY,
                MessagingManager.StringJson.toJSONArray(attributeKeys).toString());
        if (isChannel) {
            extras.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        return extras;
    }

    @Override
    public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context,
                                                                   Map<String, String> extras) {
        Logger.d(TAG, "Attributes onQueueTrigger was called", "Attr", "Task");

        // A null map can't be decoded, so the entry is reported as failed.
        if (extras == null) {
            Logger.e(TAG, "Extra is null in MCEAttributesListener.", "Attr", "Task");
            return new QueueAlarmListener.QueuedOperationResult(false);
        }

        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
        // Any state other than REGISTERED aborts with a failure before the map is read.
        if (!SdkState.REGISTERED.equals(sdkState)) {
            Logger.d(TAG, "Attributes onQueueTrigger was aborted - " +
                    "sdk state is not registered", "Attr", "Task");
            return new QueueAlarmListener.QueuedOperationResult(false);
        }
        String actionType = extras.get(ATTRIBUTES_ACTION_TYPE);
        // No action type means there is nothing to do, and that counts as success.
        if (actionType == null) {
            return new QueueAlarmListener.QueuedOperationResult(true);
        }
        String requestId = extras.get(ATTRIBUTES_REQUEST_ID_KEY);
        OperationResult operationResult = null;
        Logger.d(TAG, CommonHelpers.concatTwoStrings("Attributes action type: ", actionType), "Attr", "Task");
        // Matches on the enum constant names, so the stored string must be exactly SET_ATTRIBUTES
        // or DELETE_ATTRIBUTES.
        if (actionType.equals(AttributesActionType.SET_ATTRIBUTES.name())) {
            operationResult = setAttributes(context, extras);
        } else if (actionType.equals(AttributesActionType.DELETE_ATTRIBUTES.name())) {
            operationResult = deleteAttributes(context, extras);
        }
        // A failed run leaves the registered callback unfired; it fires only after success, and
        // sendCallback ignores an id it no longer holds.
        if (operationResult.isSuccess() && requestId != null) { // operation for which the callback was requested
            AttributesClientImpl.sendCallback(requestId);
        }
        // Success and the request's HTTP response go back to the queue listener.
        return new QueueAlarmListener.QueuedOperationResult(operationResult.isSuccess(), operationResult.getHttpResponse());
    }

    public OperationResult setAttributes(Context context, Map<String, String> extra) {
        try {
            // Flag values are never read; containsKey alone decides, matching how
            // createAttributesExtra writes them.
            boolean isChannelAttributes =
                    extra.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            boolean isUpdate = extra.containsKey(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);
            List<Attribute> attributes =
                    AttributeJson.fromJSONArray(new JsonArray(extra.get(ATTRIBUTES_EXTRAS_KEY)));

            Logger.d(TAG, "Set attributes will be sent to the server " +
                    "with isChannel = " + isChannelAttributes + " & isUpdate = "
                    + isUpdate, "Attr", "Task");

            // setAttributesNow does not use the client's executor, so the request runs
            // synchronously on the job's thread. The cast expects MceSdk to return an
            // AttributesClientImpl. isUpdate comes from the map, whereas AttributesOperationImpl
            // always passes true.
            return ((AttributesClientImpl) MceSdk.getAttributesClient(true)).setAttributesNow(context,
                    attributes,
                    isChannelAttributes,
                    isUpdate, true);

        } catch (MalformedURLException e) {
            // MalformedURLException is caught before IOException because it is a subclass, and the
            // reverse order would not compile. Each catch turns the checked error into a failure
            // result.
            Logger.e(TAG,
                    "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (WrappedException2 t) {
            Logger.e(TAG, "Error while updating attributes with MCE", t, "Attr", "Task");
            return new OperationResult(false, null, t);
        }
    }

    public OperationResult deleteAttributes(Context context, Map<String, String> extra) {
        try {
            boolean isChannelAttributes =
                    extra.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            List<String> attributeKeys =
                    MessagingManager.StringJson.fromJSONArray(new JsonArray(extra.get(ATTRIBUTE_KEYS_EXTRAS_KEY)));

            Logger.d(TAG, "Delete attributes will be sent to the server " +
                    "with isChannel = " + isChannelAttributes, "Attr", "Task");

            // Passes isQueued true like setAttributes; an empty key list is still sent, since
            // deleteAttributesNow has no empty check.
            return ((AttributesClientImpl) MceSdk.getAttributesClient(true)).deleteAttributesNow(context, attributeKeys,
                    isChannelAttributes, true);

        } catch (MalformedURLException e) {
            Logger.e(TAG,
                    "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (WrappedException2 t) {
            return new OperationResult(false, null, t);
        }
    }

    @Override
    public QueueAlarmListener getListener() {
        return new AttributesQueueConsumer();
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new AttrBackOff(context);
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new AttributesQueueManager(context);
    }

    /**
     * Retry schedule for attribute jobs, identified to BackOff by its class name string.
     */
    public class AttrBackOff extends BackOff {

        public AttrBackOff(Context context) {
            super(context);
        }

        @Override
        public String getClassName() {
            return "AttrBackOff";
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Nine waits in minutes, growing from 1 to 90. A new array is built on every call, so
            // changing a returned array doesn't alter later schedules.
            long[] backOffArray = {1, 1, 2, 5, 10, 20, 30, 60, 90};
            return backOffArray;
        }
    }
}
