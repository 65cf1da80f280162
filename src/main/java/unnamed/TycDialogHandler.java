/*
 * Handles the result of a receipt request for a fund subscription fragment. Both outcomes first
 * dismiss the shared progress dialog. An error is then shown through the host activity, which must
 * be a MacroAppCompatActivity, and a ready receipt opens a terms dialog without a header.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;

public class TycDialogHandler implements ReceiptCallback {
    public final FundSubscriptionFragment fragment;
    
    public TycDialogHandler(FundSubscriptionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onError(JsonObject errorJson) {
        ProgressDialogManager.getInstance().dismissDialog();
        ((MacroAppCompatActivity) this.fragment.requireActivity()).showApiError(errorJson, false);
    }
    
    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        
        ConfigManager3 configManager = ConfigManager3.getInstance();
        
        // The terms version is read from the config manager by resolving the entry found for these
        // two keys.
        String versionTyc = (String) configManager.resolve(configManager.lookup(
                "wf.SMT-654", "RF-81-00"));
        
        TyCDialogFragment.newInstanceWithoutHeader(versionTyc, "fci-suscripcion", true, true, null)
                .show(this.fragment.getParentFragmentManager(), "TYC");
    }
}
