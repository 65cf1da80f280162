package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Opens the HTTP connections of the device-data SDK's server calls (see HttpApiClient).
 */
public class HttpClientBase {

    public static final int TIMEOUT_MILLIS = 30000;

    /** A connection for this method with the given headers; a POST also gets an output body. */
    public HttpURLConnection openConnection(String url, String methodType, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(methodType);
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if ("POST".equals(methodType)) {
            connection.setDoOutput(true);
        }
        return connection;
    }
}
