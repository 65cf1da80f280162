/*
 * Routes both outcomes of a request into SelfManagementHelper.sendTransaction, handing over the
 * original request, the response, the flag and the activity, so an error response and a ready
 * receipt take the same path.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ActivityForwardingCallback implements ReceiptCallback {
    public final ExecutingOperatorBody request;
    public final boolean firstFlag;
    public final MacroAppCompatActivity activity;
    /**
     * Callback passed on to sendTransaction for the next step; this class never calls it itself.
     */
    public final ReceiptCallback delegate;

    public ActivityForwardingCallback(ExecutingOperatorBody request, boolean firstFlag, MacroAppCompatActivity activity, ReceiptCallback delegate) {
        this.request = request;
        this.firstFlag = firstFlag;
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        SelfManagementHelper.sendTransaction(request, response, firstFlag, activity, delegate);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        SelfManagementHelper.sendTransaction(request, response, firstFlag, activity, delegate);
    }
}
