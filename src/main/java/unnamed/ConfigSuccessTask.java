package unnamed;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.Sender;

import java.lang.ref.WeakReference;

public class ConfigSuccessTask extends SafetyUtil.SafeRunnable {
    public final Sender sender;
    public final WeakReference callbackRef;
    public final Sender.Request request;
    public final Sender.f responseHandler;
    public final JsonArray responseArray;

    public ConfigSuccessTask(Sender sender, WeakReference callbackRef, Sender.Request request, Sender.f responseHandler, JsonArray responseArray) {
        this.sender = sender;
        this.callbackRef = callbackRef;
        this.request = request;
        this.responseHandler = responseHandler;
        this.responseArray = responseArray;
    }

    /**
     * Must run on the main thread. The callback is held weakly; if it was collected, only the
     * callback is skipped and queueing still happens.
     */
    @Override
    @MainThread
    public void doRun() {
        SafetyUtil.assertMainThread();
        Sender.g callback = null;
        if (this.callbackRef != null) {
            callback = (Sender.g)this.callbackRef.get();
        }

        if (callback != null) {
            callback.a(this.sender, this.request.a, this.responseHandler, this.responseArray);
        }

        Runnable postCallback = null;
        // Only "events" requests are queued. Any other type is reported as error 1000 and never
        // queued.
        if ("events".equals(this.request.b)) {
            if (this.sender.d != null) {
                Sender.d queue = this.sender.d;
                ++queue.b;
                this.sender.d.a.add(new Sender.d.a(this.request, this.responseHandler, this.responseArray, null));
                if (this.sender.d.postCallbackHook != null) {
                    postCallback = this.sender.d.postCallbackHook.get();
                }
            }
        } else {
            SafetyUtil.reportError(1000, "Config success expects JSONObject but received JSONArray", null, false);
        }

        // The hook runs last, after the entry is queued.
        if (postCallback != null) {
            postCallback.run();
        }

    }
}
