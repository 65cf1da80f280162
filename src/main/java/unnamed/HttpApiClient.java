/*
 * HTTP client that appends a method name to a base URL and makes up to three attempts at the
 * request. requestWithRetry validates its inputs and loops over executeRequest. executeRequest
 * opens the connection through the inherited openConnection, writes any body, checks the status
 * code and reads the response text.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Map;

public class HttpApiClient extends HttpClientBase {

    /**
     * Returns the response body, or null when the connection gives no input stream. The URL is
     * plain concatenation with no separator added, so base "api/" and method "users" give
     * "api/users".
     */
    public String requestWithRetry(String url, ApiMethod methods, Map<String, String> headers, String data) throws Exception {

        String response = null;

        if (url == null) {
            throw new IllegalArgumentException("URL should not be null");
        }

        if (methods == null) {
            throw new IllegalArgumentException("ApiMethods should not be null");
        }

        if (methods.methodName == null) {
            throw new IllegalArgumentException("Method name should not be null");
        }

        if (methods.methodType == null) {
            throw new IllegalArgumentException("Method type should not be null");
        }

        String finalUrl = new StringBuilder(url).append(methods.methodName).toString();

        // Makes up to three attempts with no pause between them. Success breaks out at once, and
        // failures on the first two attempts are swallowed. The third attempt's exception is
        // rethrown, so callers see only the last failure.
        for (int i = 0; i < 3; i++) {
            try {
                response = this.executeRequest(finalUrl, methods.methodType, headers, data);
                break;
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    e.getMessage();
                }
                if (i + 1 >= 3) {
                    throw e;
                }
            }
        }
        return response;
    }

    public final String executeRequest(String url, String methodType, Map<String, String> headers, String data) throws Exception {
        String response = null;
        HttpURLConnection connection = null;
        InputStream stream = null;
        try {
            connection = this.openConnection(url, methodType, headers);
            // The body is written before connect and only when data is non-null, so null data
            // sends no body.
            if (data != null) {
                OutputStreamWriter out = new OutputStreamWriter(DynatraceInstrumentation.getTracedOutputStream(connection));
                out.write(data);
                out.flush();
            }
            connection.connect();
            int statusCode = DynatraceInstrumentation.getTracedResponseCode(connection);
            String statusMessage = connection.getResponseMessage();
            // Any status above 210 is an error, so codes 200 to 210, and any code below 200, are
            // read as success.
            if (statusCode > 210) {
                throw new IOException("HTTP error code: " + statusCode + "HTTP message: " + statusMessage);
            }
            stream = DynatraceInstrumentation.getTracedInputStream(connection);
            if (stream != null) {
                response = Utils.readStream(stream);
            }
        } finally {
            // Runs on success and failure alike, closing the stream and disconnecting for
            // whichever of the two was obtained.
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return response;
    }
}
