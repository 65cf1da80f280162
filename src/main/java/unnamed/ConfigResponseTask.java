/*
 * doRun first asserts that it is on the main thread. The callback is held only weakly, so a
 * callback that has been collected is skipped and is not kept alive by the task. The callback sees
 * the response before the queue does, and any hook the queue supplies runs last, after the new
 * entry is added.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.Sender;

import java.lang.ref.WeakReference;

/**
 * Delivers a parsed config response on the main thread: to the weakly held callback, then to the
 * sender's config queue.
 */
public class ConfigResponseTask extends SafetyUtil.SafeRunnable {
    public final Sender sender;
    public final WeakReference callbackRef;
    public final Sender.Request request;
    public final Sender.Response response;
    public final JsonObject body;

    public ConfigResponseTask(Sender sender, WeakReference callbackRef, Sender.Request request, Sender.Response response, JsonObject body) {
        this.sender = sender;
        this.callbackRef = callbackRef;
        this.request = request;
        this.response = response;
        this.body = body;
    }

    @Override
    @MainThread
    public void doRun() {
        SafetyUtil.assertMainThread();
        // Stays null when there is no reference or its referent is gone, and then the callback
        // step is skipped.
        Sender.ConfigCallback callback = null;
        if (this.callbackRef != null) {
            callback = (Sender.ConfigCallback) this.callbackRef.get();
        }
        if (callback != null) {
            callback.onConfigResponse(this.sender, this.request.requestId, this.response, this.body);
        }

        Runnable postCallback = null;
        if ("config".equals(this.request.type)) {
            Sender.CallbackQueue<JsonObject> queue = this.sender.configQueue;
            if (queue != null) {
                // Only requests typed "config" are counted and queued. Any other request is
                // reported through SafetyUtil and leaves the queue untouched.
                ++queue.dispatchCount;
                queue.entries.add(new Sender.CallbackQueue.Entry<>(this.request, this.response, this.body, null));
                if (queue.postCallbackHook != null) {
                    postCallback = queue.postCallbackHook.get();
                }
            }
        } else {
            SafetyUtil.reportError(1000, "Events success expects JSONArray but received JSONObject", null, false);
        }
        if (postCallback != null) {
            postCallback.run();
        }
    }
}
