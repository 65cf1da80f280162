package co.ralbevio.mobile.push.sdk.attributes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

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

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.JsonArray;
import unnamed.WrappedException2;

/**
 * Service that handle setting attributes and deleting attributes
 */
public class AttributesQueueConsumer extends QueueAlarmListener implements SdkTags {
    /**
     * Tag used to understand the listener context in the logs
     */
    public static final String TAG = "AttributesIntentService";

    /**
     * Extra keys to be used for transferring attributes information
     */
    public static final String ATTRIBUTES_EXTRAS_KEY = "attributes";
    /**
     * The flag keys below are presence-only. When set, their value is always "true" and is never
     * read back.
     */
    public static final String CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY = "channels";
    public static final String ATTRIBUTE_KEYS_EXTRAS_KEY = "keys";
    public static final String UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY = "update";
    /**
     * The value under this key is an AttributesActionType constant name.
     */
    public static final String ATTRIBUTES_ACTION_TYPE = "ATTRIBUTES_ACTION_TYPE";
    public static final String ATTRIBUTES_REQUEST_ID_KEY = "ATTRIBUTES_REQUEST_ID";

    /**
     * Constant names are written into queued params and compared with name() when the task runs.
     * Renaming one leaves already-queued tasks of that type matching no branch.
     */
    public enum AttributesActionType {
        SET_ATTRIBUTES,
        DELETE_ATTRIBUTES
    }
    
    public AttributesQueueConsumer() {
        super(AttributesQueueConsumer.class.getName());
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new AttrBackOff(context);
    }

    public class AttrBackOff extends BackOff {

        public AttrBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Retry delays in minutes for successive attempts. Across all nine steps they add up
            // to 1+1+2+5+10+20+30+60+90 = 219 minutes.
            long [] BACK_OFF_DELTAS = {1, 1, 2, 5, 10, 20, 30, 60, 90};
            // A new array is built on every call, so a caller that alters it affects no other
            // call.
            return BACK_OFF_DELTAS;
        }

        @Override
        public String getClassName() {
            return "AttrBackOff";
        }
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new AttributesQueueManager(context);
    }

    /**
     * sets or deletes attributes from MCE Server.
     */
    @Override
    public QueuedOperationResult onQueueTrigger(Context context,
                                                Map<String, String> params) {

        // An SDK that is not registered fails the task before its params are read, and no request
        // is made.
        SdkState registeredState = MceSdk.getRegistrationClient().getSdkState(context);
        if (!SdkState.REGISTERED.equals(registeredState)) {
            return new QueuedOperationResult(false);
        }

        Logger.d(TAG, "Attributes onQueueTrigger was called", "Attr", "Task");

        boolean success;

        if (params != null) {
            OperationResult opResult = null;

            String attributesActionType = params.get(AttributesQueueConsumer.ATTRIBUTES_ACTION_TYPE);
            String callbackReqId = params.get(AttributesQueueConsumer.ATTRIBUTES_REQUEST_ID_KEY);
            Logger.d(TAG, "Attributes action type: " + attributesActionType, "Attr", "Task");

            // The action type must be present, since equals is called on it.
            if (attributesActionType.equals(AttributesActionType.SET_ATTRIBUTES.name())) {
               opResult = setAttributes(context, params);

            } else if (attributesActionType.equals(AttributesActionType.DELETE_ATTRIBUTES.name())) {
                opResult = deleteAttributes(context, params);

            }

            // for the two operations above, we notify the request's callback
            // through AttributesClientImpl.sendCallback if the operation succeeded.
            if (opResult.isSuccess() && callbackReqId!=null) {
                AttributesClientImpl.sendCallback(callbackReqId);
            }

            success = opResult.isSuccess();
            return new QueuedOperationResult(success, opResult.getHttpResponse());
        }

        Logger.e(TAG, "Extra is null in MCEAttributesListener.", "Attr", "Task");

        return new QueuedOperationResult(false);
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean reschedule) {
        long intervalInMillis;
        if (reschedule) {
            // A reschedule fires at once (0 ms). Otherwise the configured interval is added.
            intervalInMillis = 0; //immediate
        } else {
            intervalInMillis = getSchedulingInterval(context);
        }
        
        // ELAPSED_REALTIME_WAKEUP counts from boot, including sleep, and wakes the device.
        // Changing the wall clock does not move it. For example, a 60000 ms interval fires one
        // minute from now.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,SystemClock.elapsedRealtime() + intervalInMillis,pendingIntent);
        // This logs the absolute elapsed-realtime trigger time, not the interval.
        Logger.d(TAG, "Attributes service was scheduled with interval " +
                        (SystemClock.elapsedRealtime() + intervalInMillis),
                "Attr", "Task");
    }

    /**
     * Delete attributes
     * @param context The application context
     * @param params Data required for deleting attributes
     * @return A result of the delete attributes operation
     */
    public OperationResult deleteAttributes(Context context, Map<String, String> params) {
        try {
            boolean isChannelAttributes = params.containsKey(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            String attributeKeysJson = params.get(AttributesQueueConsumer.ATTRIBUTE_KEYS_EXTRAS_KEY);

            // The queued keys are a bare JSON array string, as written by
            // createAttributesDeletesExtra, and are turned back into a list here.
            List<String> attributeKeys = MessagingManager.StringJson.fromJSONArray(new JsonArray(attributeKeysJson));
            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannelAttributes, "Attr", "Task");

            // will send a broadcast event if the operation was successful.
            boolean sendEvent = true;
            // This cast requires the client returned for true to be an AttributesClientImpl.
            return ((AttributesClientImpl) MceSdk.getAttributesClient(true)).
                deleteAttributesNow(context, attributeKeys, isChannelAttributes, sendEvent);

        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (WrappedException2 e) {
            // A JSON parse failure fails the task without logging.
            return new OperationResult(false, null, e);
        }
    }

    /**
     * Set attributes
     * @param context The application context
     * @param params Data required for setting attributes
     * @return A result of the set attributes operation
     */
    public OperationResult setAttributes(Context context, Map<String, String> params) {
        try {
            boolean isChannelAttributes = params.containsKey(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            boolean isUpdateAttributes = params.containsKey(AttributesQueueConsumer.UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);
            String attributesJson = params.get(AttributesQueueConsumer.ATTRIBUTES_EXTRAS_KEY);
            // The queued attributes are a bare JSON array, as written by createAttributesExtra.
            List<Attribute> attributes = AttributeJson.fromJSONArray(new JsonArray(attributesJson));

            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannelAttributes + " & isUpdate = " + isUpdateAttributes, "Attr", "Task");

            // will send a broadcast event if the operation was successful.
            boolean  sendEvent = true;
            // This cast requires the client returned for true to be an AttributesClientImpl.
            return ((AttributesClientImpl) MceSdk.getAttributesClient(true)).
                setAttributesNow(context, attributes, isChannelAttributes, isUpdateAttributes, sendEvent);

        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e, "Attr", "Task");
            return new OperationResult(false, null, e);
        } catch (WrappedException2 e) {
            return new OperationResult(false, null, e);
        }
    }

    /**
     * Add operation to the queue service
     * @param context the application context
     * @param attributeKeys Attributes keys object for deleting
     * @param isChannelAttributes true: channel attributes, false: user attributes
     * @throws WrappedException2
     */
    public static void addToQueue(Context context, List<String> attributeKeys,
                                  boolean isChannelAttributes, String reqId) throws WrappedException2 {
        Map<String, String> params = createAttributesDeletesExtra(attributeKeys, isChannelAttributes);
        // The action type is added after the extras so onQueueTrigger can pick the delete branch.
        // The request id is added only when present.
        params.put(ATTRIBUTES_ACTION_TYPE, AttributesActionType.DELETE_ATTRIBUTES.name());
        if (reqId!=null) {  params.put(AttributesQueueConsumer.ATTRIBUTES_REQUEST_ID_KEY, reqId); }

        AttributesQueueManager queueManger = new AttributesQueueManager(context);
        // Each call builds a new queue manager and a new consumer for the entry.
        queueManger.add(new AttributesQueueConsumer(), params);
    }

    /**
     * Add operation to the queue service
     * @param context User application context
     * @param attributes Attribute objects for updating
     * @param isChannelAttributes true: channel attributes, false: user attributes
     * @param isUpdateAttributes whether to update existing attributes or replacing them
     * @throws WrappedException2
     */
    public static void addToQueue(Context context, List<Attribute> attributes,
                                  boolean isChannelAttributes, boolean isUpdateAttributes, String reqId)
            throws WrappedException2 {
        Map<String, String> params = createAttributesExtra(attributes, isChannelAttributes, isUpdateAttributes);
        // The action type selects the set branch in onQueueTrigger. The request id is optional and
        // drives the success callback.
        params.put(ATTRIBUTES_ACTION_TYPE, AttributesActionType.SET_ATTRIBUTES.name());
        if (reqId!=null) {  params.put(AttributesQueueConsumer.ATTRIBUTES_REQUEST_ID_KEY, reqId); }

        AttributesQueueManager queueManger = new AttributesQueueManager(context);
        queueManger.add(new AttributesQueueConsumer(), params);
    }

    /**
     * Create attributes deletes extra for the queue service
     * @param attributeKeys attributes keys array
     * @param isChannelAttributes true: channel attributes, false: user attributes
     * @return
     * @throws WrappedException2
     */
    public static Map<String, String> createAttributesDeletesExtra(List<String> attributeKeys, boolean isChannelAttributes)
            throws WrappedException2 {
        Map<String, String> params = new HashMap<String, String>();

        // The keys are stored as a JSON array string, because queue params hold only strings.
        params.put(AttributesQueueConsumer.ATTRIBUTE_KEYS_EXTRAS_KEY,
                MessagingManager.StringJson.toJSONArray(attributeKeys).toString());

        // The key is added only for channel attributes, because readers test presence, not value.
        if (isChannelAttributes) {
            params.put(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY,
                    Boolean.TRUE.toString());
        }

        return params;
    }

    /**
     * Create attributes extra for the queue service
     * @param attributes Attribute objects for updating
     * @param isChannelAttributes true: channel attributes, false: user attributes
     * @param isUpdateAttributes
     * @return
     * @throws WrappedException2
     */
    public static Map<String, String> createAttributesExtra(List<Attribute> attributes,
                                                            boolean isChannelAttributes, boolean isUpdateAttributes) throws WrappedException2 {
        Map<String, String> params = new HashMap<String, String>();

        // Attributes are stored as a JSON array string, parsed back by AttributeJson when the task
        // runs.
        params.put(AttributesQueueConsumer.ATTRIBUTES_EXTRAS_KEY,
                AttributeJson.toJSONArray(attributes).toString());

        if (isChannelAttributes) {
            params.put(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY,
                    Boolean.TRUE.toString());
        }

        // Present only for updates. Its absence makes the server call a PUT replace.
        if (isUpdateAttributes) {
            params.put(AttributesQueueConsumer.UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY,
                    Boolean.TRUE.toString());
        }

        return params;
    }

    @Override
    public Class getJobClass(Context context) {
        return AttributesJob.class;
    }
}
