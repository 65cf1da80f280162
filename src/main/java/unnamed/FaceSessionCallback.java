/*
 * Receives the result of an OkHttp request for a face-validation session id and hands the id back
 * by posting to the validator's handler. A failed call delivers an empty id. So does a response
 * whose body can't be read or parsed. Otherwise the "session_id" string from the JSON body is
 * delivered, or an empty string if that key is absent. Delivery wraps the id in GetSessionId and
 * dispatches it through the callback cast to EventDispatcher.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class FaceSessionCallback implements Callback {
    public final FaceValidator host;
    /**
     * At runtime this must be an EventDispatcher: both deliver methods cast it, and any other type
     * throws ClassCastException on the handler's thread.
     */
    public final TypePair callback;

    public FaceSessionCallback(FaceValidator faceValidator, TypePair faceValidatorCallback) {
        this.host = faceValidator;
        this.callback = faceValidatorCallback;
    }

    @Override
    public  void onFailure(@NotNull Call call, @NotNull IOException failure) {
        DynatraceInstrumentation.onFailure(call, failure);
        try {
            Handler handler = host.handler;
            // Posting moves delivery off OkHttp's background callback thread and onto the thread
            // the validator's handler serves.
            handler.post(() -> {
                FaceSessionCallback.deliverEmptySession(this.callback);
            });
        } finally {
        }
    }

    public static void deliverEmptySession(final TypePair faceValidatorCallback) {
        GetSessionId getSessionId = new GetSessionId("");
        EventDispatcher dispatcher = (EventDispatcher) faceValidatorCallback;
        dispatcher.dispatch(getSessionId);
    }

    public static void deliverSession(final TypePair faceValidatorCallback, final String sessionId) {
        GetSessionId getSessionId = new GetSessionId(sessionId);
        EventDispatcher dispatcher = (EventDispatcher) faceValidatorCallback;
        dispatcher.dispatch(getSessionId);
    }


    @Override
    public  void onResponse(@NotNull Call call, @NotNull Response response) {
        DynatraceInstrumentation.onResponse(call, response);
        try {
            SessionIdResult sessionIdResult;
            try {
                // The HTTP status isn't checked: an error response's body is parsed like any
                // other, and it yields an empty id only if "session_id" is missing.
                JsonObject jsonObject = new JsonObject(response.body().string());
                final String sessionId = jsonObject.optString("session_id", "");
                sessionIdResult = new SessionIdResult(sessionId);
            } catch (Exception e) {
                // Any failure while reading the body yields an empty session id
                sessionIdResult = new SessionIdResult("");
            }
            // The id is copied into a final local because sessionIdResult is assigned in both
            // branches, so the posted lambda can't capture that variable directly.
            final String sessionId = sessionIdResult.sessionId;

            Handler handler = host.handler;
            handler.post(() -> {
                deliverSession(this.callback, sessionId);
            });
        } finally {
        }
    }
}
