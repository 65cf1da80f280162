/*
 * Adapts a ReceiptCallback to an activity's ResultCallback2. Both the error and the receipt
 * outcome are reported the same way, as onResult(null), so the response body never reaches the
 * activity.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ActivityCallback implements ReceiptCallback {

    public final MacroAppCompatActivity.ResultCallback2 activityCallback;

    /**
     * Constructs an instance of {@link ActivityCallback}.
     *
     * @param activityCallback Activity's Callback.
     */
    public ActivityCallback(final MacroAppCompatActivity.ResultCallback2 activityCallback) {
        this.activityCallback = activityCallback;
    }

    @Override
    public void onError(final JsonObject response) {
        activityCallback.onResult(null);
    }

    @Override
    public void onReceiptReady(final JsonObject response) {
        activityCallback.onResult(null);
    }
}
