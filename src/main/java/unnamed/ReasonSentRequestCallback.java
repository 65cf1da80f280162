/*
 * Receipt callback that turns an enums reply into a list of ReasonSent JSON objects and then sends
 * a second request with that list. The result of that second request reaches the caller's callback
 * through a ReasonSentsCallbackWrapper built with sourceKey. Errors of the first request are
 * forwarded unchanged.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.communication.services.common.entities.ReasonSent;

public class ReasonSentRequestCallback implements ReceiptCallback {
    public final String enumName;
    public final Context context;
    public final String sourceKey;
    public final ReceiptCallback callback;

    public ReasonSentRequestCallback(String enumName, Context context, String sourceKey, ReceiptCallback callback) {
        this.enumName = enumName;
        this.context = context;
        this.sourceKey = sourceKey;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject errorResponse) {
        callback.onError(errorResponse);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        try {
            JsonArray cmmReasonSentList = response.getArray("enums");
            JsonArray reasonSUidList = new JsonArray();
            for (int i = 0; i < cmmReasonSentList.length(); i++) {
                JsonObject cmmReasonSent = (JsonObject) cmmReasonSentList.get(i);
                ReasonSent esb3ReasonSent = new ReasonSent(cmmReasonSent.optObject("enum"));
                // buildJson runs before json is read, since the list stores that field.
                esb3ReasonSent.buildJson();
                reasonSUidList.put(esb3ReasonSent.json);
            }
            var request = new MassiveSelectReasonSentByCatalogRequest(reasonSUidList);
            var wrapperCallback = new ReasonSentsCallbackWrapper(this.sourceKey, this.callback);
            // A non-null enumName is passed to buildMessage; otherwise the request's own send is used.
            if (this.enumName != null) {
                BSRequestManager.sendRequestAsync(request.buildMessage(this.enumName), wrapperCallback);
            } else {
                request.send(wrapperCallback);
            }

        } catch (WrappedException2 e) {
            e.printStackTrace();
            // A failure while reading the enums reports the original response through onError, and
            // no second request is sent.
            this.callback.onError(response);
        }
    }

}
