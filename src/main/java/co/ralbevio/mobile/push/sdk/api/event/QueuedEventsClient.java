/*
 * Keeps pending events as a JSON array string in preferences under QUEUE_KEY. sendEvent appends
 * under queueLock and schedules flush on a single background thread. flush posts a snapshot of the
 * whole queue with the channel id and, on 200, 202 or 204, removes the sent prefix through unsent.
 * Without a channel id, or after a failure, the queue stays for a later flush.
 */
package co.ralbevio.mobile.push.sdk.api.event;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.attributes.AttributeJson;
import co.ralbevio.mobile.push.sdk.registration.RegistrationPreferences;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.JsonArray;
import unnamed.JsonObject;

/**
 * Queues events and sends them to the push server's events URL in the background. Events that
 * could not be sent stay queued (in preferences) and go out with the next one.
 */
public class QueuedEventsClient {
    public static final String TAG = "QueuedEventsClient";
    public static final String QUEUE_KEY = "MCE_QUEUED_EVENTS";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Object queueLock = new Object();

    public void sendEvent(final Context context, Event event) {
        // The background task keeps the context after this call returns, so the application
        // context is used when there is one.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Read, append and write happen under one lock, so they cannot interleave with the queue
        // rewrite in flush.
        synchronized (queueLock) {
            JsonArray queue = new JsonArray(Preferences.getString(appContext, QUEUE_KEY, "[]"));
            queue.put(toJSON(event));
            Preferences.setString(appContext, QUEUE_KEY, queue.toString());
        }
        executor.execute(() -> flush(appContext));
    }

    /**
     * flush is public and can run outside the executor; synchronized keeps two flushes from
     * posting at once.
     */
    public synchronized void flush(Context context) {
        String channelId = RegistrationPreferences.getChannelId(context);
        if (channelId == null || channelId.isEmpty()) {
            Logger.d(TAG, "Not registered yet; events stay queued");
            return;
        }
        String queued;
        // Only the read is locked, so sendEvent can append while the request is in flight.
        synchronized (queueLock) {
            queued = Preferences.getString(context, QUEUE_KEY, "[]");
        }
        JsonObject body = new JsonObject();
        body.put("channelId", channelId);
        body.put("events", new JsonArray(queued));
        MceServerUrl url = new MceServerUrl();
        try {
            HttpHelper.Response response = HttpHelper.postJson(url.buildURL(url.getBaseUrl(), "3.0", "apps",
                    RegistrationPreferences.getAppKey(context), "channels", channelId, "events"), body.toString());
            int code = response.getHttpResponseCode();
            // Any other status, or an IOException, leaves the queue as it was.
            if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_ACCEPTED || code == HttpURLConnection.HTTP_NO_CONTENT) {
                synchronized (queueLock) {
                    // Re-reads the queue instead of clearing it, so events appended during the
                    // request remain.
                    Preferences.setString(context, QUEUE_KEY, unsent(Preferences.getString(context, QUEUE_KEY, "[]"), queued));
                }
            } else {
                Logger.w(TAG, "Events not accepted: " + code);
            }
        } catch (IOException e) {
            Logger.e(TAG, "Failed to send events", e);
        }
    }

    /**
     * Cuts the sent array off the front of the current one by text. Example: sent "[a,b]" gives
     * head "[a,b"; current "[a,b,c]" starts with "[a,b," so the result is "[c]". An empty sent
     * array keeps current; a current without that prefix becomes empty.
     */
    private static String unsent(String current, String sent) {
        if (current.equals(sent)) {
            return "[]";
        }
        String head = sent.substring(0, sent.length() - 1);
        if (head.equals("[")) {
            return current;
        }
        return current.startsWith(head + ",") ? "[" + current.substring(head.length() + 1) : "[]";
    }

    /**
     * attributes is always written, empty when the event has none; attribution and mailingId are
     * left out when null.
     */
    static JsonObject toJSON(Event event) {
        JsonObject json = new JsonObject();
        json.put("type", event.getType());
        json.put("name", event.getName());
        json.put("timestamp", Iso8601.toString(event.getTimestamp()));
        JsonArray attributes = new JsonArray();
        if (event.getAttributes() != null) {
            for (Attribute attribute : event.getAttributes()) {
                attributes.put(AttributeJson.toJSON(attribute));
            }
        }
        json.put("attributes", attributes);
        if (event.getAttribution() != null) {
            json.put("attribution", event.getAttribution());
        }
        if (event.getMailingId() != null) {
            json.put("mailingId", event.getMailingId());
        }
        return json;
    }
}
