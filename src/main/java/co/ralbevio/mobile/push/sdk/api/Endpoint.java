package co.ralbevio.mobile.push.sdk.api;

/**
 * The server the SDK talks to: the configured custom base URL, else the local default.
 */
public class Endpoint {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    private static final Endpoint INSTANCE = new Endpoint();

    private volatile String customEndpoint;

    public static Endpoint getInstance() {
        return INSTANCE;
    }

    public void setCustomEndpoint(String baseUrl) {
        customEndpoint = baseUrl;
    }

    public String getBaseUrl() {
        String custom = customEndpoint;
        return custom != null && !custom.isEmpty() ? custom : DEFAULT_BASE_URL;
    }
}
