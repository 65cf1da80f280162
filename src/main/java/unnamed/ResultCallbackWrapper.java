/*
 * Receipt callback that stores a value under the "wf.geoSpecificMarkers" key, scoped to the
 * activity's functionality, before forwarding the response to a delegate. Errors go straight to
 * the delegate. When markers is non-empty, the stored value is the response's "geoSpecificMarkers"
 * member; in both branches the delegate then gets the response.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

import java.util.ArrayList;

public class ResultCallbackWrapper implements ReceiptCallback {

    public final ReceiptCallback delegate;
    public final ArrayList markers;
    public final MacroAppCompatActivity activity;

    public ResultCallbackWrapper(final ArrayList markers, final MacroAppCompatActivity activity, final ReceiptCallback fd) {
        this.markers = markers;
        this.activity = activity;
        this.delegate = fd;
    }

    @Override
    public void onError(final JsonObject res) {
        this.delegate.onError(res);
    }

    @Override
    public void onReceiptReady(final JsonObject res) {
        // Any exception while storing or inside the delegate's onReceiptReady is printed and the
        // delegate is handed to CommonHelpers.deliverEmptyResult, so a delegate that throws can
        // receive both calls.
        try {
            if (!this.markers.isEmpty()) {
                final ConfigManager3 configManager = ConfigManager3.getInstance();
                JsonUtils.store(res.get("geoSpecificMarkers"), configManager.scopedKey("wf.geoSpecificMarkers", this.activity.getFunctionality()), configManager.context);
                this.delegate.onReceiptReady(res);
            } else {
                final ConfigManager3 localConfiguration = ConfigManager3.getInstance();
                JsonUtils.store(res.opt(null), localConfiguration.scopedKey("wf.geoSpecificMarkers", this.activity.getFunctionality()), localConfiguration.context);
                this.delegate.onReceiptReady(res);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            CommonHelpers.deliverEmptyResult(this.delegate);
        }
    }
}
