/*
 * Runs a token-refreshing service call off the main thread and hands the JSON result to a
 * ReceiptCallback. The TokenRefresher is built once in the constructor. doInBackground passes the
 * first argument's service and access token to refreshAndExecute. onPostExecute runs on the main
 * thread and gives a non-null result to the listener, or reports an empty result when it is null.
 */
package unnamed;

import android.os.AsyncTask;

public class AutoRefreshAsyncTask extends AsyncTask<AutoRefreshAccessParams, Void, JsonObject> {
    public final ReceiptCallback listener;
    public TokenRefresher autoRefreshAccessClient;

    public AutoRefreshAsyncTask(WalletStore walletStore, int maxRecall, ValueResultBase valueResultBase, SessionStore sessionStore, String token, ReceiptCallback receiptCallback) {
        this.listener = receiptCallback;
        // The cast means valueResultBase must be a CallServiceParams at runtime, or construction
        // throws ClassCastException.
        this.autoRefreshAccessClient = new TokenRefresher(walletStore, maxRecall, (CallServiceParams) valueResultBase, token, sessionStore);
    }

    @Override
    public JsonObject doInBackground(AutoRefreshAccessParams... autoRefreshAccessParamsArr) {
        TokenRefresher autoRefreshAccessClient = this.autoRefreshAccessClient;
        // Only the first parameter is read, so execute() with no arguments throws.
        AutoRefreshAccessParams params = autoRefreshAccessParamsArr[0];
        return autoRefreshAccessClient.refreshAndExecute(params.serviceToCall, params.accessToken);
    }

    @Override
    public void onPostExecute(JsonObject jsonObject) {
        if (jsonObject != null) {
            this.listener.onReceiptReady(jsonObject);
        } else {
            CommonHelpers.deliverEmptyResult(this.listener);
        }
    }
}
