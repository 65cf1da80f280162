/*
 * Uploads one captured document image as a multipart form and hands the response text to a
 * callback. run reads the session fields from the JSON, picks the form layout by document type and
 * side, posts to url_lbac or a default endpoint, and always ends by calling the callback. The
 * callback field has no value after construction and must be assigned before run.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CaptureUploadTask implements Runnable {

    public StringResultCallback callback;
    public byte[] resized;
    public CaptureWebService ws = new CaptureWebService();
    public JsonObject obj = new JsonObject();

    public CaptureUploadTask(JsonObject obj, byte[] resized) {
        this.obj = obj;
        this.resized = resized;
    }

    @Override
    public void run() {
        // All six fields start as "" so that any value not read from the JSON falls through to the
        // default branch and the default URL.
        String session = "";
        String token = "";
        String correctScan = "";
        String side = "";
        String type = "";
        String url_lbac = "";
        // The reads stop at the first missing key; for example, a missing "side" leaves side,
        // type, correct_scan and url_lbac all as "".
        try {
            session = obj.getString("session_id");
            // The value read from toc_token is sent in the form part named cap_token.
            token = obj.getString("toc_token");
            side = obj.getString("side");
            type = obj.getString("type");
            correctScan = obj.getString("correct_scan");
            url_lbac = obj.getString("url_lbac");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String x = "";
        try {
            // Connect, write and read are each given 60 seconds, which allows for slow uploads of
            // large images.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .build();
            MultipartBody body;
            if (type.equals("COL1") && side.equals("back")) {
                // the back side of a COL1 document also sends the correct_scan value as pdf64
                body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("session_id", session)
                        .addFormDataPart("cap_token", token)
                        .addFormDataPart("pdf64", correctScan)
                        .addFormDataPart("side", side)
                        .addFormDataPart("type", type)
                        .addFormDataPart("code_reader", "yes")
                        .addFormDataPart("image", "frontal",
                                RequestBody.create(MediaType.parse("image/jpeg"), resized))
                        .build();
            } else {
                // In every other case correct_scan is left out; the JPEG bytes always go in the
                // image part with the file name "frontal".
                body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("session_id", session)
                        .addFormDataPart("cap_token", token)
                        .addFormDataPart("side", side)
                        .addFormDataPart("type", type)
                        .addFormDataPart("code_reader", "yes")
                        .addFormDataPart("image", "frontal",
                                RequestBody.create(MediaType.parse("image/jpeg"), resized))
                        .build();
            }
            // An empty url_lbac, including one that could not be read, sends the request to the
            // default endpoint.
            Request request = url_lbac.equals("")
                    ? new Request.Builder().url("https://sandbox-api.capture.example/auto-capture/data/v2")
                            .post(body)
                            .addHeader("content-type", "multipart/form-data")
                            .addHeader("cache-control", "no-cache")
                            .build()
                    : new Request.Builder().url(url_lbac)
                            .post(body)
                            .addHeader("content-type", "multipart/form-data")
                            .addHeader("cache-control", "no-cache")
                            .build();
            // The whole response body is read into x; a failure anywhere in building or executing
            // the call leaves x as "".
            x = CallExecutor.execute(client.newCall(request)).body().string();
            System.out.println(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is reached on success and on failure alike, getting the response text or
        // "".
        callback.onResult(x);
    }

}
