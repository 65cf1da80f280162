package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * State of the identity-document capture screen. Each outcome is posted to its LiveData, so it
 * may come from any thread: the capture session id ("" when the session service gave none), an
 * error text, the decoded preview, the document check result and the side to capture again.
 */
public class AutocaptureViewModel extends AndroidViewModel {
    public final MutableLiveData<String> sessionId = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> previewBitmap = new MutableLiveData<>();
    public final MutableLiveData<CheckDetailValue> validateCodeReader = new MutableLiveData<>();
    public final MutableLiveData<CardSide> retriesAutocapture = new MutableLiveData<>();

    public AutocaptureViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Asks the capture service for a new session with the API key. A failed call posts
     * errorMessage; an answer without "session_id" posts an empty id.
     */
    public void requestSession(String apiKey, final String errorMessage) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("apiKey", apiKey)
                .build();
        String url = getApplication().getString(ar.bramevan.R.string.dni_url_session);
        DynatraceInstrumentation.enqueue(client.newCall(new Request.Builder().url(url).post(body).build()), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                error.postValue(errorMessage);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String id = "";
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        id = new JsonObject(response.body().string()).optString("session_id", "");
                    }
                } catch (Exception e) {
                    id = "";
                } finally {
                    response.close();
                }
                sessionId.postValue(id);
            }
        });
    }

    /**
     * Records one step of the identity check (operationId) for the user, with its error flag and
     * execution status.
     */
    public void sendStatistic(String userId, String operationId, String errorFlag, String statusExecution) {
        StatisticEntity statisticEntity = new StatisticEntity();
        statisticEntity.lrtn = EnrollmentSteps.RENAPER;
        statisticEntity.operationId = operationId;
        statisticEntity.error = errorFlag;
        statisticEntity.statusExecution = statusExecution;
        new InsertStatisticRequest(new RequestHeader(userId), statisticEntity).execute(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
            }

            @Override
            public void onError(JsonObject response) {
            }
        });
    }

    /**
     * The decoded capture preview; a preview that could not be decoded is reported as an error.
     */
    public void onPreviewDecoded(Context context, Bitmap image) {
        if (image == null) {
            error.postValue(context.getString(2131953036));
        } else {
            previewBitmap.postValue(image);
        }
    }

    /**
     * The document check answered with status 200: the document was read.
     */
    public static void handleParsed(AutocaptureViewModel owner, ParsedModel model) {
        owner.validateCodeReader.postValue(new AutoValue_CheckDetailValue());
    }
}
