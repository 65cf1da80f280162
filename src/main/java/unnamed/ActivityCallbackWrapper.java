/*
 * Wraps a receipt callback so that a successful response starts an email submission through the
 * self-management helper, passing on the activity and the same wrapped callback.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ActivityCallbackWrapper implements ReceiptCallback {

    public final MacroAppCompatActivity activity;
    public final ReceiptCallback callback;

    public ActivityCallbackWrapper(MacroAppCompatActivity activity, ReceiptCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        SelfManagementHelper.submitEmail("false", activity, callback);
    }

    @Override
    public void onError(JsonObject data) {
        // Error data is handed to the wrapped callback's success method.
        callback.onReceiptReady(data);
    }
}
