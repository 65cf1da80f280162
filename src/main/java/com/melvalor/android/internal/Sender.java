/*
 * Builds HTTP requests for the config and events endpoints, runs them on a background thread with
 * HttpURLConnection, and reports what happened. The constructor derives configUrl and eventsUrl
 * from config settings, and falls back to URLs built from account, dataset and domain. A Request
 * resolves its URL and gzips any JSON array body when it is constructed. executeRequest opens the
 * connection on the calling thread, sends GET or POST in a background task, and passes 2xx
 * responses to the ResponseListener on that background thread. Every failure in executeRequest
 * goes through dispatchResult, which moves to the main thread, calls the request's weakly held
 * callback and appends an entry to the matching CallbackQueue.
 */
package com.melvalor.android.internal;

import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.NetworkingUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import unnamed.CommonHelpers;
import unnamed.ColorUtil;
import unnamed.ConfigManager;
import unnamed.DynatraceInstrumentation;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.Logger6;
import unnamed.SafetyUtil;

/**
 * Handles actually sending requests to the network.
 */
public class Sender {

    /**
     * Upper bound, exclusive, for attaching a non-2xx response body to the error. For example, a
     * 9999-byte body is kept and a 10000-byte body is dropped; an empty body is never attached.
     */
    public static final int MAX_ERROR_RESPONSE_BYTES = 10000;

    /**
     * Both URLs are assigned only by buildUrls. Each is null when the configured string cannot be
     * parsed and no default can be built from account, dataset and domain.
     */
    public Uri configUrl = null;
    public Uri eventsUrl = null;

    public interface ConfigCallback {
        void onConfigResponse(@NonNull Object sender, @NonNull UUID requestId, @NonNull Response response, @NonNull JsonObject body);
    }

    public interface EventsCallback {
        void onEventsResponse(@NonNull Object sender, @NonNull UUID requestId, @NonNull Response response, @NonNull JsonArray body);
    }

    public interface RequestCallback {
        void onError(@NonNull Object sender, @NonNull UUID requestId, @Nullable Response response, @NonNull Exception error);
    }

    /**
     * Field initializers run before the constructor body, so this is already set when buildUrls
     * runs. executeRequest also reads its timeouts on every call.
     */
    public Config config = ConfigManager.e();

    /**
     * Collects failed results per request type so main-thread code can react to them. Entries are
     * added only inside dispatchResult's main-thread task, so that code should read them on the
     * main thread too.
     */
    public static class CallbackQueue<T> {
        @NonNull
        public final List<Entry<T>> entries = new ArrayList<>();
        public volatile int pendingCount = 0;
        /**
         * Incremented once for every failure that dispatchResult queues here, just before the
         * entry is added.
         */
        public volatile int dispatchCount = 0;
        /**
         * Held weakly, so a hook that nothing else references can be collected and is then
         * skipped. dispatchResult runs it after the new entry is already in the list.
         */
        public volatile WeakReference<Runnable> postCallbackHook;

        /**
         * For the failures queued by dispatchResult, payload is always null.
         */
        public static class Entry<T> {
            @Nullable
            public final T payload;

            public Entry(@NonNull Request request, @Nullable Response response, @Nullable T payload, @Nullable Exception error) {
                this.payload = payload;
            }
        }
    }

    /**
     * While this is null, dispatchResult still calls the request's callback but records nothing
     * for config-type requests.
     */
    @Nullable
    public CallbackQueue<JsonObject> configQueue = null;

    @Nullable
    public CallbackQueue<JsonArray> eventsQueue = null;

    /**
     * Resolves the endpoint URLs once, from the config as it is at construction time.
     */
    public Sender(){
        buildUrls();
    }

    /**
     * On the main thread, report a failed request to its callback and queue the result
     * for the request's type.
     *
     * @param request The Request that was processed.
     * @param response The Response that was attempted, and may be null if an error occurred.
     * @param error The Exception that occurred.
     */
    public final void dispatchResult(@NonNull final Request request,
                                     @Nullable final Response response,
                                     @NonNull final Exception error) {
        // Posted rather than called directly, because callers include the background request task.
        // The callback and the queue therefore only ever see these results on the main thread.
        SafetyUtil.runAsyncOnHandler(SafetyUtil.sMainHandler, new SafetyUtil.SafeRunnable() {
            @Override
            @MainThread
            public void doRun() {
                SafetyUtil.assertMainThread();

                // The callback is held weakly, so a collected callback, or no reference at all,
                // simply skips onError; the result is still queued below.
                WeakReference<RequestCallback> callbackRef = request.callbackRef;
                RequestCallback callback = null;
                if (callbackRef != null) {
                    callback = callbackRef.get();
                }

                if (callback != null) {
                    callback.onError(Sender.this, request.requestId, response, error);
                }

                Runnable mainCallbackHook = null;
                // Only EVENTS goes to eventsQueue; any other type, including CONFIG, goes to
                // configQueue.
                if (Request.Type.EVENTS.equals(request.type)) {
                    CallbackQueue<JsonArray> eventsQueue = Sender.this.eventsQueue;
                    if (eventsQueue != null) {
                        ++eventsQueue.dispatchCount;

                        final CallbackQueue.Entry<JsonArray> qResult = new CallbackQueue.Entry<>(
                                request, response, null, error);

                        eventsQueue.entries.add(qResult);

                        final WeakReference<Runnable> postCallbackHook = eventsQueue.postCallbackHook;
                        if (postCallbackHook != null) {
                            mainCallbackHook = postCallbackHook.get();
                        }
                    }
                } else {
                    CallbackQueue<JsonObject> configQueue = Sender.this.configQueue;
                    if (configQueue != null) {
                        ++configQueue.dispatchCount;

                        final CallbackQueue.Entry<JsonObject> qResult = new CallbackQueue.Entry<>(
                                request, response, null, error);

                        configQueue.entries.add(qResult);

                        final WeakReference<Runnable> postCallbackHook = configQueue.postCallbackHook;
                        if (postCallbackHook != null) {
                            mainCallbackHook = postCallbackHook.get();
                        }
                    }
                }

                // Runs after both the callback and the queue update, so the hook sees the new
                // entry and the updated dispatchCount.
                if (mainCallbackHook != null) {
                    mainCallbackHook.run();
                }
            }
        });
    }

    /**
     * Resolves the URL and encodes the body up front, so executeRequest only has to send what was
     * prepared here.
     */
    public static class Request {
        /**
         * The kinds of requests; anything other than events is treated as config.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
            String CONFIG = "config";
            String EVENTS = "events";
        }

        @NonNull
        @Type
        public final String type;

        // this will be null if an error occurs
        @Nullable
        public final URL url;

        /**
         * Filled in the constructor with Content-Type and Content-Encoding when a body is encoded.
         * executeRequest copies every entry onto the connection.
         */
        @NonNull
        public final Map<String, String> headers = new HashMap<>();

        @Nullable
        public byte[] postData = null;

        /**
         * Random per request, and passed back to callbacks so they can tell concurrent requests
         * apart.
         */
        @NonNull
        public final UUID requestId = UUID.randomUUID();

        @Nullable
        public final WeakReference<RequestCallback> callbackRef;

        /**
         * Holds the first failure seen while building the request. Each catch only fills it while
         * it is still null, so a later step never replaces the original cause. executeRequest also
         * writes it when the URL is null or opening the connection fails.
         */
        @Nullable
        public Exception error = null;

        public Request(@Type String type, @Nullable Uri uri, @Nullable List<String> paths,
                        @Nullable Map<String, String> queries,
                        @Nullable JsonArray bodyArray,
                        @Nullable JsonObject bodyObject,
                        @Nullable byte[] postData,
                        @Nullable String postDataMimeType,
                        @Nullable WeakReference<RequestCallback> callbackRef) {
            this.type = type;
            this.callbackRef = callbackRef;

            // On any failure url stays null, and executeRequest later reports that as a missing
            // URL.
            URL url = null;
            String uriString = uri == null ? null : uri.toString();
            try {
                if (paths != null && uri != null) { // we won't tolerate paths unless we've got a base URI
                    Uri.Builder builder = uri.buildUpon();
                    for (String path : paths) {
                        builder.appendPath(path);
                    }
                    uri = builder.build();
                }
                if (queries != null) {
                    uri = NetworkingUtil.appendQueryParameters(queries, uri);
                }
                // if uri is still null, it will throw NPE, handled as an Exception
                if (uri == null) {
                    // Thrown so the catch below records a missing URI the same way as a malformed
                    // one.
                    throw new NullPointerException("Uri null");
                }
                uriString = uri.toString();
                url = new URL(uriString);
            } catch (Exception e) {
                if (this.error == null) {
                    this.error = e;
                }

                // Reported without throwing, so construction goes on and the request carries the
                // error instead.
                SafetyUtil.reportError(1000,
                        "Sender issue with " + type +" url: " + uriString + " paths: " +
                                (paths == null ? "null" : paths.toString()) + " queries: "
                                + (queries == null ? "null" : queries.toString()), e, false);
            }
            this.url = url;

            // A body is encoded only if URL building succeeded. A failed request never gets
            // postData and is therefore sent, if at all, as a GET.
            if (this.error == null) {
                this.postData = null;
                // only a JSON array body is sent; without one the request carries no body
                if (bodyArray != null) {
                    // a MIME type is only accepted together with post data, which is not sent here
                    if (ColorUtil.isNotEmpty(null)) {
                        RuntimeException failedNumber = new RuntimeException("Unable to send request,"
                                + " postData and postDataMimeType must exist as pair.");
                        if (this.error == null) {
                            this.error = failedNumber;
                        }

                        SafetyUtil.reportError(1000, "Sender exception", failedNumber, true);
                        return;
                    }
                    // A null serialization result stops construction with an error, leaving
                    // postData null and no content headers set.
                    String jsonString = bodyArray.toString();
                    if (jsonString == null) {
                        // check that no other error has occurred before we override it
                        RuntimeException failedNumber = new RuntimeException("Unable to send request, could not serialize JSON");
                        if (this.error == null) {
                            this.error = failedNumber;
                        }
                        SafetyUtil.reportError(1000, "Sender exception", failedNumber, true);
                        return;
                    }

                    // The JSON is gzip-compressed in memory. Content-Type is UTF-8 JSON, and the
                    // compressed bytes become the POST body.
                    GZIPOutputStream gzout = null;
                    ByteArrayOutputStream baOut = null;
                    try {
                        baOut = new ByteArrayOutputStream();
                        gzout = new GZIPOutputStream(baOut);

                        if (jsonString != null) {
                            headers.put("Content-Type", "application/json;charset=utf-8");
                            gzout.write(jsonString.getBytes(Constants.CHARSET_UTF_8));
                        } else {
                            headers.put("Content-Type", postDataMimeType);
                            gzout.write((postData));
                        }

                        gzout.flush();
                        // close() finishes the gzip stream and writes its trailer, which flush()
                        // does not do, so toByteArray must come after it or the body would be
                        // truncated.
                        gzout.close();
                        this.postData = baOut.toByteArray();
                        // Added only after compression succeeds. On failure postData stays null
                        // and no gzip header is sent.
                        headers.put("Content-Encoding", "gzip");

                    } catch (Exception e) {
                        if (this.error == null) {
                            this.error = e;
                        }

                        SafetyUtil.reportError(1000, "Sender exception, unable to create request", e, true);
                    } finally {
                        // Runs on every path, including when the compressor could not be written.
                        // A second close after the one above has no effect.
                        SafetyUtil.closeQuietly(gzout, true);
                    }
                }
            }
        }

    }

    /**
     * Created only by executeRequest. body is set for 2xx replies and errorBody for small non-2xx
     * replies; headers is the connection's header map as returned.
     */
    public static class Response {
        public final int statusCode;
        @Nullable
        public final String statusMessage;
        @Nullable
        public byte[] body;
        @Nullable
        public String errorBody;
        public final Map<String, List<String>> headers;

        private Response(int statusCode, @Nullable String statusMessage, Map headers) {
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
            this.headers = headers;
        }
    }

    /**
     * Opens the connection synchronously, then does all network I/O in a background task. The
     * outcome reaches either listener.onResponse on the background thread or dispatchResult on the
     * main thread, and never both for one request. Timeouts come from config on every call.
     */
    public final void executeRequest(@NonNull final Request request, @NonNull final ResponseListener listener) {
        HttpURLConnection conn = null;
        // A request whose URL could not be built fails here, and its own error is replaced by this
        // message.
        if (request.url == null) {
            request.error = new Exception("Request URL is null");
        } else {
            try {
                URLConnection connection = request.url.openConnection();
                DynatraceInstrumentation.reportRequestDone(connection);
                // A non-HTTP URL, such as a file URL, makes this cast throw, and the failure is
                // handled like a failure to open the connection.
                conn = (HttpURLConnection) connection;
            } catch (Exception e) {
                request.error = e;
            }
        }

        // Wraps the stored cause so the report and the callback both carry it, then returns before
        // any background work starts.
        if (conn == null) {
            Exception exception = new Exception("Could not create connection", request.error);
            StringBuilder errorDetail = new StringBuilder();
            errorDetail.append("Sender exception: ");
            errorDetail.append(exception.getMessage()).append(" ");
            errorDetail.append(request.error == null ? "" : request.error.toString());
            SafetyUtil.reportError(1000, errorDetail.toString(), exception, false);
            dispatchResult(request, null, exception);
            return;
        }

        // Settings are in seconds and fall back when missing, zero or negative. Example:
        // connectTimeout 2.5 gives 2500 ms, a missing value gives 15000 ms, and a missing
        // readTimeout gives 30000 ms.
        Double connectionTimeout = config.getDouble("connectTimeout");
        if (connectionTimeout == null || connectionTimeout <= 0) {
            connectionTimeout = 15.0;
        }
        // config timeouts are in seconds, HttpURLConnection takes milliseconds
        int internalConnectTimeout = (int) (connectionTimeout * 1000);

        Double readTimeout = config.getDouble("readTimeout");
        if (readTimeout == null || readTimeout <= 0) {
            readTimeout = 30.0;
        }
        int internalReadTimeout = (int) (readTimeout * 1000);

        final HttpURLConnection finalConn = conn;

        // If the background executor refuses the task, the request is never sent and the refusal
        // is dispatched below.
        boolean enqueued = SafetyUtil.runInBackground(new SafetyUtil.SafeRunnable() {
            @Override
            public void doRun() {
                Response response = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Headers must be set before connect or before the output stream is opened,
                    // because HttpURLConnection rejects request properties once connected.
                    for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                        finalConn.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                    finalConn.setDoInput(true); // the default is true, but be explicit
                    finalConn.setConnectTimeout(internalConnectTimeout);
                    finalConn.setReadTimeout(internalReadTimeout);
                    finalConn.setUseCaches(false);

                    Logger6.log(4000, "Sender", null, "request : ",
                            (request.url == null ? "null" : request.url.toString()));
                    // set request method only once
                    if (request.postData == null || request.postData.length <= 0) {
                        finalConn.setRequestMethod("GET");
                        finalConn.connect();
                    } else {
                        finalConn.setRequestMethod("POST");
                        finalConn.setDoOutput(true); // implies POST for 'traditional' use of HttpURLConnection
                        // Sends a Content-Length of exactly the gzipped size and streams the body
                        // instead of buffering it. Writing more or fewer bytes than this makes the
                        // connection throw.
                        finalConn.setFixedLengthStreamingMode(request.postData.length);

                        // wrap the raw connection output stream with BufferedOutputStream
                        out = new BufferedOutputStream(DynatraceInstrumentation
                                .getTracedOutputStream(finalConn));
                        out.write(request.postData);
                        out.flush();
                    }

                    // Reading the status completes the exchange for both GET and POST, and its
                    // failures, such as timeouts, land in the catch below.
                    int statusCode = DynatraceInstrumentation.getTracedResponseCode(finalConn);
                    response = new Response(statusCode, finalConn.getResponseMessage(), finalConn.getHeaderFields());

                    Logger6.log(4000, "Sender", null, "response code : ", " ", response.statusMessage);
                    // Only 2xx counts as success. Redirects that the connection does not follow
                    // and all other codes become errors.
                    if (statusCode >= 200 && statusCode < 300) {
                        String encoding = finalConn.getContentEncoding();
                        in = DynatraceInstrumentation.getTracedInputStream(finalConn);
                        // The body is decompressed only when the server says it is gzip. Otherwise
                        // the raw bytes are stored as they arrive.
                        if ("gzip".equalsIgnoreCase(encoding)) {
                            in = new GZIPInputStream(in, 8192);
                        }
                        response.body = NetworkingUtil.readBytes(in, 0);
                        // Called on the background thread. An exception thrown by the listener is
                        // caught below and dispatched as a failure, with this same response.
                        listener.onResponse(response);
                    } else {
                        String errorMessage = "Send failed: " + response.statusCode + " " +
                                response.statusMessage;
                        in = finalConn.getErrorStream();
                        // Example: a 404 with body "missing" yields the message "Send failed: 404
                        // Not Found missing".
                        byte[] errorBody = NetworkingUtil.readBytes(in, 0);
                        if (errorBody.length > 0 && (errorBody.length < MAX_ERROR_RESPONSE_BYTES)) {
                            response.errorBody = new String(errorBody, Constants.CHARSET_UTF_8);
                            errorMessage += " " + response.errorBody;
                        }

                        RuntimeException statusError = new RuntimeException(errorMessage);
                        dispatchResult(request, response, statusError);
                    }
                } catch (Exception e) {
                    // response is null when the failure came before a status was read, and set
                    // when reading a body failed afterwards.
                    dispatchResult(request, response, e);
                } finally {
                    // Streams are closed and the connection released on every outcome.
                    SafetyUtil.closeQuietly(in, true);
                    SafetyUtil.closeQuietly(out, true);
                    finalConn.disconnect();
                }
            }
        });

        // The rejection is dispatched like any other failure, so callers always get a result.
        if (!enqueued) {
            RejectedExecutionException e = new RejectedExecutionException("Request runnable rejected");
            SafetyUtil.reportError(1000, "Sender exception", e, true);
            dispatchResult(request, null, e);
        }
    }

    public interface ResponseListener {
        void onResponse(@NonNull Response response);
    }

    /**
     * Each URL is taken from its explicit setting first. The default is built from account,
     * dataset, domain, protocol and port only when parsing the setting throws.
     */
    public void buildUrls () {
        //get account and dataset and domain
        String account   = (String) config.getValue(String.class,"account",false);
        String dataset   = (String) config.getValue(String.class,"dataset",false);
        Integer port     = (Integer) config.getValue(Integer.class,"port",false);
        String domain    = (String) config.getValue(String.class,"domain",false);
        String protocol  = (String) config.getValue(String.class,"protocol",false);
        Boolean isUsingCdn  = (Boolean) config.getValue(Boolean.class, "useCDN", false);

        // For example, account "demo" with no domain gives "demo.melvalor.com".
        if(!ColorUtil.isNotEmpty(domain)){
            domain = CommonHelpers.concatTwoStrings(account,".melvalor.com");
        }

        String urlConfig = (String) config.getValue(String.class,"urlConfig",false);
        try {
            // Uri.parse does not validate its input, so it throws mainly for a missing setting,
            // such as a null string. A malformed but present string is kept as it is.
            configUrl = Uri.parse(urlConfig);
        } catch (@NonNull Exception ex) {
            // check report if urlConfig string provided is invalid
            if (ColorUtil.isNotEmpty(urlConfig)) {
                Logger6.log(2000, "Sender", ex, "Falling back to default URL for config, " +
                        "issue getting Uri from ", urlConfig);
            }
            // build a default URL from account, dataset and domain
            if(ColorUtil.isNotEmpty(account) && ColorUtil.isNotEmpty(dataset) && ColorUtil.isNotEmpty(domain) ) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme(protocol);
                // the CDN host is used unless useCDN is explicitly false
                builder.encodedAuthority(((isUsingCdn != null && !isUsingCdn) ? domain : "cdn.melvalor.com")
                        + ":" + port);
                builder.appendPath("api").appendPath("dataset").appendPath(dataset).appendPath("appConfig");
                builder.appendQueryParameter("_ak", account);

                Uri configUri = null;
                try {
                    configUri = builder.build();
                    configUrl = configUri;
                } catch (Exception e) {
                    configUrl = null;
                    Logger6.log(1000, "Sender", e,
                            "Could not build URL for retrieving config: " + "issue with ", builder.toString());
                }
            } else {
                // skip the warning when the config layer is empty
                if (!config.isLayerEmpty(1)) {
                    Logger6.log(2000, "Sender", ex,
                            "Could not build URL for retrieving config: account, dataset or domain invalid");
                }
                // A null configUrl means no config URL is available until buildUrls runs again
                // successfully.
                configUrl = null;
            }
        }

        String eventsUrl = (String) config.getValue(String.class,"urlEvents",false);
        try {
            this.eventsUrl = Uri.parse(eventsUrl);
        } catch (@NonNull Exception ex) {
            // check report if events string provided is invalid
            if (ColorUtil.isNotEmpty(eventsUrl)) {
                Logger6.log(2000, "Sender", ex, "Falling back to default URL for events, " +
                        "issue with ", eventsUrl);
            }
            // build a default URL from account, dataset and domain
            if(ColorUtil.isNotEmpty(account) && ColorUtil.isNotEmpty(dataset) && ColorUtil.isNotEmpty(domain) ) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme(protocol);
                builder.encodedAuthority(domain + ":" + port);
                builder.appendPath("mr").appendPath("dataset").appendPath(dataset);
                builder.appendQueryParameter("_ak", account);

                Uri eventsUri = null;
                try {
                    eventsUri = builder.build();
                    this.eventsUrl = eventsUri;
                } catch (Exception e) {
                    this.eventsUrl = null;
                    Logger6.log(1000, "Sender", e,
                            "Could not build URL for sending events, issue with ", builder.toString());
                }
            } else {
                // skip the warning when the config layer is empty
                if (!config.isLayerEmpty(1)) {
                    Logger6.log(2000, "Sender", ex,
                            "Could not build URL for sending events: account, dataset or domain invalid");
                }
                // Left null, as with configUrl, when no events URL can be derived.
                this.eventsUrl = null;
            }
        }
    }
}
