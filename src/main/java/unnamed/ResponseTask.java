package unnamed;

import java.lang.ref.WeakReference;

/**
 * A server request of the device-data SDK that runs on an executor and reports to a callback held
 * weakly, so a finished screen is not kept alive by a pending request.
 */
public abstract class ResponseTask<T> implements Runnable {
    public final WeakReference<ResponseCallback<T>> callbackRef;

    /** The HTTP client and headers the tasks send their requests with. */
    public final ApiManagerHelper apiHelper = new ApiManagerHelper();

    public ResponseTask(ResponseCallback<T> callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * Gets the parsed response, or null when the request failed.
     */
    public interface ResponseCallback<T> {
        void onResponse(ResponseHolder<T> responseHolder);
    }
}
