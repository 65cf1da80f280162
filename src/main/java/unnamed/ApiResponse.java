package unnamed;

import okhttp3.Headers;

/**
 * What ApiRequest2.execute() hands back: the HTTP status code, the whole body read as text (null
 * when there was none) and the response headers.
 */
public class ApiResponse {
    public final int code;
    public final String body;
    public final Headers headers;

    public ApiResponse(int code, String body, Headers headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }
}
