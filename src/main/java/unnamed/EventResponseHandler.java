/*
 * Parses a sender response body as a UTF-8 JSON array. It then hands the result to
 * ConfigSuccessTask on the main handler, together with the sender, request, response and weak
 * listener reference. A parse failure goes back through sender.dispatchResult instead, with the
 * parse error attached as the cause.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.melvalor.android.internal.Constants;
import com.melvalor.android.internal.Sender;

import java.io.InvalidObjectException;
import java.lang.ref.WeakReference;

/**
 * Manejador de respuesta al enviar un evento.
 */
public class EventResponseHandler implements Sender.ResponseListener {

    public final Sender sender;

    public final Sender.Request request;

    /**
     * Being a weak reference, it does not keep the listener alive while this handler is held.
     */
    public final WeakReference listenerRef;

    public EventResponseHandler(Sender sender, Sender.Request request, WeakReference listenerRef) {
        this.sender = sender;
        this.request = request;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(@NonNull Sender.Response response) {
        JsonArray responseBody = null;
        // A null or empty body skips parsing and leaves responseBody null, which still reaches the
        // success task.
        if (response.body != null && response.body.length > 0) {
            try {
                String json = new String(response.body, Constants.CHARSET_UTF_8);
                responseBody = new JsonArray(json);
            } catch (Exception e) {
                Exception exception = new InvalidObjectException("Could not deserialize event response");
                // InvalidObjectException has no constructor that takes a cause, so initCause is
                // used to keep the original parse exception.
                exception.initCause(e);
                sender.dispatchResult(request, response, exception);
                // Returning here ensures that a failed parse never also schedules the success
                // task.
                return;
            }
        }

        // La respuesta se entrega en el hilo principal
        SafetyUtil.runAsyncOnHandler(SafetyUtil.sMainHandler, new ConfigSuccessTask(sender, listenerRef, request, response, responseBody));
    }
}
