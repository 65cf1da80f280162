/*
 * Builds and runs one blocking HTTP call with OkHttp. The caller sets method, URL and query
 * parameters in the constructor and may add headers and multipart form fields or files. Then
 * execute assembles the request, sends it through a shared client with a ten-second call timeout,
 * and returns status, body text and headers as an ApiResponse.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiRequest2 {

    public final HttpMethod method;
    public final String url;
    public final Map<String, String> queryParams;
    public final Map<String, String> headers;
    public final static int DEFAULT_TIMEOUT_MS = 10000;

    /**
     * One client is shared by every request; callTimeout bounds the whole call, including
     * connecting, sending and reading the response.
     */
    public final static OkHttpClient CLIENT = new OkHttpClient().newBuilder()
        .callTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        .build();

    /**
     * Stays null until the first form field or file part is added; while it is null, execute sends
     * no body.
     */
    public MultipartBody.Builder bodyBuilder = null;

    public ApiRequest2(HttpMethod httpMethod, String url, Map<String, String> queryParams) {
        this.method = httpMethod;
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    public ApiResponse execute() throws IOException {
        // noCache makes OkHttp refuse an unvalidated cached response, so every call reaches the
        // server.
        Request.Builder requestBuilder = new Request.Builder().cacheControl(new CacheControl.Builder().noCache().build());

        HttpUrl.Builder httpUrlBuilder = HttpUrl.parse(this.url).newBuilder();
        // Values are added as already encoded, so the caller must percent-encode them before
        // putting them in queryParams.
        for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
            httpUrlBuilder = httpUrlBuilder.addEncodedQueryParameter(entry.getKey(), entry.getValue());
        }
        requestBuilder = requestBuilder.url(httpUrlBuilder.build());

        for (Map.Entry<String, String> entry : this.headers.entrySet()) {
            // header replaces any earlier value with the same name instead of adding a second one.
            requestBuilder = requestBuilder.header(entry.getKey(), entry.getValue());
        }

        MultipartBody body = this.bodyBuilder == null ? null : this.bodyBuilder.build();
        // OkHttp rejects a null body for methods that require one, such as POST, and rejects a
        // body for GET, so the method must match whether fields were added.
        requestBuilder = requestBuilder.method(this.method.name(), body);

        Request request = requestBuilder.build();
        Response response = DynatraceInstrumentation.execute(CLIENT.newCall(request));

        ResponseBody responseBody = response.body();
        // string reads the whole body into memory and closes it.
        String responseString = responseBody != null ? responseBody.string() : null;

        return new ApiResponse(response.code(), responseString, response.headers());
    }

    public ApiRequest2 addFormField(String name, String value) {
        if (this.bodyBuilder == null) {
            this.bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }

        this.bodyBuilder = this.bodyBuilder.addFormDataPart(name, value);
        return this;
    }

    public ApiRequest2 addFilePart(String field, String filename, String mimeType, File file) {
        // Create a request body for the file with the given media type
        RequestBody fileReqBody = RequestBody.create(MediaType.parse(mimeType), file);
        if (this.bodyBuilder == null) {
            this.bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }

        this.bodyBuilder = this.bodyBuilder.addFormDataPart(field, filename, fileReqBody);
        return this;
    }
}
