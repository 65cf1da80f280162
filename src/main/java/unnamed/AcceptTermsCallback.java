package unnamed;

import android.content.Intent;

import ar.bramevan.custom.echeck.ElectronicCheckTermsAndConditionsActivity;
import ar.bramevan.custom.echeck.ElectronicChecksActivity;

/**
 * Reply to the signature of the electronic-check terms: once signed, the checks open in place of
 * the terms screen; an error is shown on the terms screen. Both dismiss the progress dialog first.
 */
public class AcceptTermsCallback implements ReceiptCallback {
    public final ElectronicCheckTermsAndConditionsActivity activity;

    public AcceptTermsCallback(ElectronicCheckTermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.startActivity(new Intent(activity, ElectronicChecksActivity.class));
        activity.finish();
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showErrorMessage(activity.getErrorMessage(error), false);
    }
}
