/*
 * Adapts ReceiptCallback to a single-result callback: a ready receipt yields its "LastUpdate"
 * string with "" as the fallback, and an error yields null, so the receiver tells failure from
 * success by null.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ActivityCallbackAdapter implements ReceiptCallback {

    public final MacroAppCompatActivity.ResultCallback2 callback;

    public ActivityCallbackAdapter(MacroAppCompatActivity.ResultCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        callback.onResult(receipt.optString("LastUpdate", ""));
    }

    @Override
    public void onError(JsonObject error) {
        callback.onResult(null);
    }
}
