/*
 * Sends API requests on the "MB" channel with an optional feature id, either synchronously or
 * through an AsyncTask. With dummy data enabled it returns canned JSON. Otherwise it builds base
 * call parameters, tags the request's metadata, executes the request through WalletStore and hands
 * the reply to BSRequestManager.handleResponse. SendTask turns a CmmException into an onError
 * callback on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.CMMError;

public class RequestSender implements ClientContext {
    public final SessionManager2 headerRequestManager;
    public final String channel;
    public final String featureId;

    public RequestSender(Context context, String featureId) {
        this.headerRequestManager = SessionManager2.getInstance(context);

        this.channel = "MB";

        this.featureId = featureId;
    }

    public JsonObject sendRequest(ApiRequest request) throws CmmException {
        if (MessageBundleUtils.isDummiesEnabled()) {
            return DummyServiceHelper.loadDummyJson(request.serviceName);
        } else {
            ValueResultBase callParams = BSRequestManager.buildBsRequest();
            if (callParams == null) {
                // Missing base parameters end the call before anything is sent, with an error
                // keyed by the service name.
                throw CmmException.ofErrorCode(request.serviceName);
            } else {
                JsonBuilderBase bundle = request.getMetadataBuilder();
                // featureId must be non-null; an empty id, or a request without a metadata
                // builder, skips the tagging.
                if (!this.featureId.isEmpty() && bundle != null) {
                    bundle.buildJson();
                    // An id already present in the metadata wins over this sender's.
                    if (!bundle.json.map.containsKey("featureId")) {
                        bundle.putValue("featureId", this.featureId);
                    }
                }

                request.channel = this.channel;
                return BSRequestManager.handleResponse(request, callParams, (new WalletStore(ApplicationContext.getAppContext())).execute(callParams, request), this.headerRequestManager);
            }
        }
    }

    public void sendRequestAsync(ApiRequest request, ResultCallback2<JsonObject> listener) {
        (new SendTask(listener)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ApiRequest[]{request});
    }

    public class SendTask extends AsyncTask<ApiRequest, Void, JsonObject> {
        public CMMError cmmError = null;
        public final ResultCallback2<JsonObject> listener;

        public SendTask(ResultCallback2<JsonObject> listener) {
            this.listener = listener;
        }

        @Override
        public JsonObject doInBackground(ApiRequest... params) {
            JsonObject result;
            try {
                result = RequestSender.this.sendRequest(params[0]);
            } catch (CmmException cmmEx) {
                this.cmmError = cmmEx.cmmError;
                // The empty object is only a placeholder: onPostExecute checks cmmError first, so
                // the listener never receives it.
                result = new JsonObject();
            }

            return result;
        }

        @Override
        public void onPostExecute(JsonObject result) {
            if (this.cmmError != null) {
                this.listener.onError(this.cmmError);
            } else {
                this.listener.onSuccess(result);
            }

        }
    }
}
