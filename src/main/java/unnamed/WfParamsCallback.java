/*
 * Wraps a callback so that a successful reply first has its keyType, generic and customer fields
 * saved into configuration entries picked for the activity's functionality, and then reaches the
 * wrapped callback. Errors pass straight through to the wrapped callback.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class WfParamsCallback implements ReceiptCallback {

    public final MacroAppCompatActivity activity;
    public final ReceiptCallback delegate;

    public WfParamsCallback(MacroAppCompatActivity activity, ReceiptCallback callback) {
        this.activity = activity;
        this.delegate = callback;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // If any save fails, the remaining saves are skipped and the exception is only printed;
        // the delegate still receives the reply.
        try {
            ConfigManager3 appState = ConfigManager3.getInstance();
            JsonUtils.saveValue(response.get("keyType"), appState.getValue("wf.keyType", this.activity.getFunctionality()), appState.context);
            appState = ConfigManager3.getInstance();
            JsonUtils.saveValue(response.get("generic"), appState.getValue("wf.generic", this.activity.getFunctionality()), appState.context);
            appState = ConfigManager3.getInstance();
            JsonUtils.saveValue(response.get("customer"), appState.getValue("wf.customer", this.activity.getFunctionality()), appState.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.delegate.onReceiptReady(response);
    }

    @Override
    public void onError(JsonObject jse) {
        this.delegate.onError(jse);
    }
}
