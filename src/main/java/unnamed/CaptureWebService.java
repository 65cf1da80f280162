/*
 * Posts one image as a multipart form on a background thread and stores the server's answer in
 * this object's fields. successThread only builds the Thread, so the caller starts it and must set
 * interResponse first. After the attempt, whether it succeeded or failed, result and capture_token
 * hold the outcome and interResponse gets the raw reply text on that same thread.
 */
package unnamed;

import android.util.Base64;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one accepted document capture to the capture server (the lbac address) and keeps what it
 * answers: result is the reply's status (450 when there is no readable reply), capture_token its token,
 * and b64_resized the image that was sent. interResponse hears the outcome on the upload thread.
 */
public class CaptureWebService {
    public String session_id;
    public String toc_token;
    public String side;
    public String type;
    public String correct_scan;
    public String lbac;
    public byte[] resized;
    public int result;
    /**
     * Starts empty and keeps its earlier value when an upload fails, because only a parsed reply
     * overwrites it.
     */
    public String capture_token = "";
    public byte[] b64_resized;
    public InterResponse interResponse;

    public CaptureWebService(String session_id, String toc_token, String side, String type, String correct_scan, String lbac, byte[] resized) {
        this.session_id = session_id;
        this.toc_token = toc_token;
        this.side = side;
        this.type = type;
        this.correct_scan = correct_scan;
        this.lbac = lbac;
        this.resized = resized;
    }

    public Thread successThread(String token, byte[] image, String scan, String url) {
        return new Thread(() -> {
            String text = null;
            try {
                // session_id, side and type go through String.valueOf, so a null field is sent as
                // the text "null".
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("session_id", String.valueOf(session_id))
                        .addFormDataPart("token", token)
                        .addFormDataPart("side", String.valueOf(side))
                        .addFormDataPart("document_type", String.valueOf(type))
                        .addFormDataPart("scan", scan)
                        .addFormDataPart("image", Base64.encodeToString(image, Base64.NO_WRAP))
                        .build();
                Request request = new Request.Builder().url(url).post(body).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    // The body is read inside try-with-resources so it is consumed before the
                    // response closes; text stays null when there is no body.
                    text = response.body() != null ? response.body().string() : null;
                }
                JsonObject reply = new JsonObject(text);
                // A status that is not an integer throws NumberFormatException, which the
                // RuntimeException catch turns into result 450.
                result = Integer.parseInt(reply.getString("status"));
                capture_token = reply.getString("capture_token", "");
                b64_resized = image;
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                result = 450;
            }
            interResponse.onResponse(text);
        });
    }
}
