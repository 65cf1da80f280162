/*
 * Delivers an array response to the caller on the main thread. It first notifies the weakly held
 * events callback, if one is still reachable. It then queues the request, handler and array on the
 * sender's events queue when the request type is "events", or reports error 1000 for any other
 * type. After that it runs the queue's post-callback hook, if the hook supplies one.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.Sender;

import java.lang.ref.WeakReference;

public class ConfigSuccessTask extends SafetyUtil.SafeRunnable {
    public final Sender sender;
    /**
     * Held weakly: once the callback has been collected, get() returns null and the notification
     * is skipped without error.
     */
    public final WeakReference callbackRef;
    public final Sender.Request request;
    public final Sender.Response responseHandler;
    public final JsonArray responseArray;

    public ConfigSuccessTask(Sender sender, WeakReference callbackRef, Sender.Request request, Sender.Response responseHandler, JsonArray responseArray) {
        this.sender = sender;
        this.callbackRef = callbackRef;
        this.request = request;
        this.responseHandler = responseHandler;
        this.responseArray = responseArray;
    }

    @Override
    @MainThread
    public void doRun() {
        // The queue and the callback are only touched here, after the main-thread assertion.
        SafetyUtil.assertMainThread();
        Sender.EventsCallback callback = null;
        if (this.callbackRef != null) {
            callback = (Sender.EventsCallback)this.callbackRef.get();
        }

        if (callback != null) {
            // Runs before queuing, so the callback is notified even when the request type is not
            // "events".
            callback.onEventsResponse(this.sender, this.request.requestId, this.responseHandler, this.responseArray);
        }

        Runnable postCallback = null;
        if ("events".equals(this.request.type)) {
            if (this.sender.eventsQueue != null) {
                Sender.CallbackQueue<JsonArray> queue = this.sender.eventsQueue;
                // The dispatch count and the new entry are updated together, and only when the
                // queue exists.
                ++queue.dispatchCount;
                this.sender.eventsQueue.entries.add(new Sender.CallbackQueue.Entry<>(this.request, this.responseHandler, this.responseArray, null));
                if (this.sender.eventsQueue.postCallbackHook != null) {
                    // The hook is read after the entry is added and run only at the end, so
                    // whatever it returns sees the queued entry.
                    postCallback = this.sender.eventsQueue.postCallbackHook.get();
                }
            }
        } else {
            // Nothing is queued for other request types; only the error report is made.
            SafetyUtil.reportError(1000, "Config success expects JSONObject but received JSONArray", null, false);
        }

        if (postCallback != null) {
            postCallback.run();
        }

    }
}
