package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the liveness payload (image, session id, liveness token) as JSON to the liveness server and
 * hands its reply to the callback; with no reply the callback gets an empty object, which it reads
 * as a failed check.
 */
public class LivenessUploadTask implements Runnable {
    public final JsonObject payload;
    public final byte[] image;
    public final String url;
    public StringCallback2 callback;

    public LivenessUploadTask(JsonObject payload, byte[] image, String url) {
        this.payload = payload;
        this.image = image;
        this.url = url;
    }

    @Override
    public void run() {
        String text = "{}";
        try {
            RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), payload.toString());
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                if (response.body() != null) {
                    text = response.body().string();
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        callback.onResult(text);
    }
}
