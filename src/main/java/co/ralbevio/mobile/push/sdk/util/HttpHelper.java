/*
 * Every public helper funnels into send, which opens one HttpURLConnection per call, writes an
 * optional UTF-8 JSON body, reads the reply body whether the status is a success or an error, and
 * disconnects in a finally block. HTTP error statuses come back as data in a Response; only URL,
 * connection or I/O failures throw.
 */
package co.ralbevio.mobile.push.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The push SDK's HTTP calls to its server (see Endpoint): GET, and JSON bodies sent with POST, PUT
 * or DELETE. Every call returns the status line and the body text, error bodies included.
 */
public class HttpHelper {
    public static final String TAG = "HttpHelper";
    /**
     * Used for both the connect timeout and the read timeout, so a stalled server fails a call
     * after 30 s at each stage.
     */
    public static final int TIMEOUT_MILLIS = 30 * 1000;

    public static Response get(String url) throws MalformedURLException, IOException {
        return send(url, "GET", null);
    }

    public static Response postJson(String url, String json) throws MalformedURLException, IOException {
        return send(url, "POST", json);
    }

    /**
     * For methods the other helpers do not fix, such as PUT; the string goes straight to
     * setRequestMethod, which throws ProtocolException for names HttpURLConnection does not
     * accept.
     */
    public static Response sendJson(String url, String method, String json) throws MalformedURLException, IOException {
        return send(url, method, json);
    }

    public static Response deleteJson(String url, String json) throws MalformedURLException, IOException {
        return send(url, "DELETE", json);
    }

    private static Response send(String url, String method, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");
            // GET passes null, so it sends no body and no Content-Type.
            if (json != null) {
                byte[] body = json.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The length is the UTF-8 byte count, not the character count: "é" is one char but
                // two bytes. Fixed-length mode streams the body and expects exactly that many
                // bytes to be written.
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // getResponseCode sends the request if needed and blocks until the status line
            // arrives.
            int code = connection.getResponseCode();
            // For 400 and above getInputStream would throw, so the error stream is read to keep
            // the server's error body; it can be null when there is no body, which gives empty
            // text.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : readText(in);
            Logger.d(TAG, method + " " + url + " -> " + code);
            return new Response(code, connection.getResponseMessage(), text);
        } finally {
            connection.disconnect();
        }
    }

    private static String readText(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }

    /** Status code, status message and body text of one reply. */
    public static class Response {
        private final int httpResponseCode;
        private final String httpResponseMessage;
        private final String responseMessage;

        public Response(int httpResponseCode, String httpResponseMessage, String responseMessage) {
            this.httpResponseCode = httpResponseCode;
            this.httpResponseMessage = httpResponseMessage;
            this.responseMessage = responseMessage;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public String getHttpResponseMessage() {
            return httpResponseMessage;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        @Override
        public String toString() {
            return "Response{" + httpResponseCode + " " + httpResponseMessage + ", " + responseMessage + '}';
        }
    }
}
