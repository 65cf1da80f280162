/*
 * Runs one HTTP request on a worker thread and reports the outcome back through the service. The
 * constructor checks that the app id is not empty and that the URL and listener are not null. run
 * opens the connection through the service and reads the status code, header fields and body. It
 * then disconnects and posts a ResponseRunnable with these values and any IOException.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzia;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

@WorkerThread
public final class HttpUploader implements Runnable {

    public HttpUploader(zzia zzia, String appId, URL url, WorkerThreadMarker2 listener) {
        this.service = zzia;
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(listener);
        this.url = url;
        // This constructor always leaves the request body and extra headers null.
        this.body = null;
        this.listener = listener;
        this.appId = appId;
        this.headers = null;
    }

    public final String appId;
    public final URL url;
    public final byte[] body;
    public final WorkerThreadMarker2 listener;
    public final Map<String, String> headers;
    public final zzia service;

    public final void notifyResult(final int statusCode, final Exception exception, byte[] body, Map<String, List<String>> headers) {
        service.zzp().zza(new ResponseRunnable(this, statusCode, exception, body, headers));
    }

    @Override
    public final void run() {
        service.zzb();
        HttpURLConnection urlConnection = null;
        Exception exception = null;
        byte[] body = null;
        Map<String, List<String>> headers = null;
        // If opening the connection fails, the status stays 0 and body and headers stay null, so
        // the failure is reported as status 0 with the exception set.
        int statusCode = 0;
        try {
            urlConnection = service.zza(url);
            statusCode = ClickTracker.getTracedResponseCode(urlConnection);
            headers = urlConnection.getHeaderFields();
            body = zzia.zza(service, urlConnection);
        } catch (IOException e) {
            exception = e;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            // Because this runs in finally, a result is posted even when an IOException or any
            // other exception occurs.
            notifyResult(statusCode, exception, body, headers);
        }
    }
}
