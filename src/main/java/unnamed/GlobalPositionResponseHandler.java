/*
 * Receipt callback for the global position screen. Both outcomes first dismiss the shared progress
 * dialog, and errors are shown on the activity. A success saves the response's generic block, then
 * opens either electronic checks or their terms, depending on the signed-terms flag.
 */
package unnamed;

import android.content.Intent;

import ar.bramevan.custom.echeck.ElectronicChecksActivity;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

public class GlobalPositionResponseHandler implements ReceiptCallback {
    public final GlobalPositionActivity activity;

    public GlobalPositionResponseHandler(GlobalPositionActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.ReceiptCallback
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        this.activity.showErrorMessage(this.activity.getErrorMessage(jsonObject), false);
    }

    @Override // unnamed.ReceiptCallback
    public void onReceiptReady(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            // The save key comes from config entry wf.generic, with RF-73-00 as its fallback. A
            // failure here is printed and does not stop navigation.
            JsonUtils.saveValue(jsonObject.getJsonObject("generic"), configManager.getValue("wf.generic", "RF-73-00"), configManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If reading the flag fails, this default stays, and since it is not true the terms screen
        // opens.
        String signedTerms = "";
        try {
            signedTerms = jsonObject.getJsonObject("generic").getString("signedTermsAndConditions");
        } catch (WrappedException2 e2) {
            e2.printStackTrace();
        }
        // Only the exact string true opens ElectronicChecksActivity directly.
        if (signedTerms.equals("true")) {
            Intent intent = new Intent(this.activity, ElectronicChecksActivity.class);
            this.activity.startActivity(intent);
            return;
        }
        GlobalPositionActivity.openElectronicCheckTerms(this.activity);
    }
}
