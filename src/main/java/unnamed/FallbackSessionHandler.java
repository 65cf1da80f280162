/*
 * Wraps another ReceiptCallback for an activity. On success it maps the response's
 * systemUser.userId onto the wf.systemUser.userId config key for the activity's functionality,
 * then passes the response on. Errors go straight to the delegate.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.MacroAppCompatActivity;

public class FallbackSessionHandler implements ReceiptCallback {

    @NonNull
    public final MacroAppCompatActivity activity;

    @NonNull
    public final ReceiptCallback delegate;

    public FallbackSessionHandler(@NonNull MacroAppCompatActivity activity, @NonNull ReceiptCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The catch also covers an exception thrown inside the delegate's own onReceiptReady, and
        // in that case the delegate then gets an empty result from deliverEmptyResult.
        try {
            KeysMapping keysMapping = new KeysMapping();
            keysMapping.keysMapping.put("systemUser.userId", "wf.systemUser.userId");
            ConfigManager3.getInstance().applyMapping(keysMapping.keysMapping, response, activity.getFunctionality());
            delegate.onReceiptReady(response);
        } catch (Exception e) {
            e.printStackTrace();
            CommonHelpers.deliverEmptyResult(delegate);
        }
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }
}
