/*
 * Uploads three encoded images as a multipart form together with the API key and a document type
 * taken from countryCode. It sends them in one synchronous POST to the configured URL and returns
 * the response body as a string.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PhotoUploadClient {
    public final String apiKey;
    public final String clientId;
    public final String url;

    public PhotoUploadClient(String apiKey, String clientId, String url) {
        this.apiKey = apiKey;
        this.clientId = clientId;
        this.url = url;
    }

    public String uploadDocument(final String imgId_encoded,
                                 final String imgIdVrso_encoded,
                                 final String imgSelfie_encoded,
                                 final String countryCode) throws IOException {

        // A new client is built on every call, each with 10-second connect, write and read
        // timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build();

        // The encoded image strings are sent as plain form fields, with no file names or content
        // types.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("id_front", imgId_encoded)
                .addFormDataPart("id_back", imgIdVrso_encoded)
                .addFormDataPart("selfie", imgSelfie_encoded)
                .addFormDataPart("apiKey", apiKey)
                .addFormDataPart("documentType", countryCode)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // The call is run through an instrumentation wrapper; any I/O failure or timeout comes
        // back to the caller as IOException.
        return DynatraceInstrumentation.execute(client.newCall(request)).body().string();

    }


}
