/*
 * Captures one upload response so it can be delivered later as a Runnable. run forwards the
 * request's appId, together with the status, error, body and headers, to the listener's delegate.
 */
package unnamed;

import java.util.Map;

public final class ResponseRunnable implements Runnable {
    public final HttpUploader request;
    public final int statusCode;
    public final Exception error;
    public final byte[] responseBody;
    public final Map headers;

    @Override
    public final void run() {
        HttpUploader request = this.request;
        int statusCode = this.statusCode;
        Exception error = this.error;
        byte[] responseBody = this.responseBody;
        Map headers = this.headers;
        WorkerThreadMarker2 listener = request.listener;
        String appId = request.appId;
        ((ServiceUploadListener) listener).delegate.onUploadResponse(appId, statusCode, error, responseBody, headers);
    }

    public ResponseRunnable(HttpUploader request, int statusCode, Exception error, byte[] responseBody, Map headers) {
        this.request = request;
        this.statusCode = statusCode;
        this.error = error;
        this.responseBody = responseBody;
        this.headers = headers;
    }
}
