/*
 * Runs a service call on an AsyncTask background thread through a RecallingServiceCaller, built
 * from the client, the retry count and the clear callback, then reports on the main thread. A
 * non-null JsonObject goes to the listener's onReceiptReady. A null result is handed to
 * CommonHelpers.deliverEmptyResult instead.
 */
package unnamed;

import android.os.AsyncTask;

public class ServiceCallTask extends AsyncTask {
    public final ReceiptCallback listener;
    public RecallingServiceCaller autoRefreshClient;

    public ServiceCallTask(ServiceCaller client, int fixedRetryCount, ValueResultBase clearCallback, ReceiptCallback listener) {
        this.listener = listener;
        autoRefreshClient = new RecallingServiceCaller(client, fixedRetryCount, clearCallback);
    }

    @Override
    public Object doInBackground(final Object[] t) {
        // The first element must be an AutoRefreshParams, or the cast throws.
        AutoRefreshParams params = (AutoRefreshParams) t[0];
        AutoRefreshParams refreshParams = params;
        // Passes the service, the refresh service, the access token and the token handler from the
        // params; the returned object reaches onPostExecute.
        return autoRefreshClient.callWithRecall(refreshParams.serviceToCall, refreshParams.refreshTokenService, refreshParams.accessToken, refreshParams.accessTokenHandler);
    }

    @Override
    public void onPostExecute(Object object) {
        // A non-null result that is not a JsonObject throws ClassCastException on the main thread.
        JsonObject response = (JsonObject) object;
        if (response != null) listener.onReceiptReady(response);
        else CommonHelpers.deliverEmptyResult(listener);
    }
}
