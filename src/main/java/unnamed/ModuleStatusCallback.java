/*
 * Wraps a ReceiptCallback. A successful module-status response first has its moduleStatus.mnemonic
 * saved under wf.moduleStatus.mnemonic for the activity's current functionality, and is then
 * forwarded; errors go straight to the listener.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class ModuleStatusCallback implements ReceiptCallback {

    public final ReceiptCallback listener;
    public final MacroAppCompatActivity activity;

    public ModuleStatusCallback(MacroAppCompatActivity activity, ReceiptCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onError(JsonObject response) {
        listener.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        String functionality = activity.getFunctionality();

        // A failed read or save is printed and ignored, and the listener is still given the
        // response.
        try {
            String mnemonic = (String) JsonUtils.getValue("moduleStatus.mnemonic", response);
            ConfigManager3 manager = ConfigManager3.getInstance();
            JsonUtils.setValue(mnemonic, manager.buildKey("wf.moduleStatus.mnemonic", functionality), manager.context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        listener.onReceiptReady(response);
    }
}
