/*
 * Opens a MacroAwards screen based on the outcome of an access request, after dismissing the
 * shared progress dialog. Success opens MacroAwardsActivity for a result with request code 517 and
 * calls the result listener with null. A CUSTOMER_NOT_EXISTS error does the same but adds
 * NOT_SUBSCRIBED inside an extraData bundle. Any other error opens
 * MacroAwardsServiceNotAvailableActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.macroAwards.MacroAwardsActivity;
import ar.bramevan.custom.macroAwards.MacroAwardsServiceNotAvailableActivity;

/**
 * Callback de acceso a MacroAwards.
 */
public class MacroAwardsCallback implements ReceiptCallback {

    public final MacroAppCompatActivity activity;

    public final MacroAppCompatActivity.ResultCallback2 resultListener;

    public MacroAwardsCallback(MacroAppCompatActivity activity, MacroAppCompatActivity.ResultCallback2 resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        // A null error code fails this equals test and falls through to the else branch.
        if ("CUSTOMER_NOT_EXISTS".equals(MacroUtils.getErrorCmmCode(json))) {
            Intent intent = new Intent(this.activity, MacroAwardsActivity.class);
            Bundle extraData = new Bundle();
            extraData.putBoolean("NOT_SUBSCRIBED", true);
            intent.putExtra("extraData", extraData);
            // It uses the same request code, 517, as onReceiptReady, so both paths return their
            // results under one code.
            activity.startActivityForResult(intent, 517);
            resultListener.onResult(null);
        } else {
            // This branch starts the activity without asking for a result and never calls
            // resultListener.
            activity.startActivity(new Intent(activity, MacroAwardsServiceNotAvailableActivity.class));
        }
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        Intent intent = new Intent(activity, MacroAwardsActivity.class);
        activity.startActivityForResult(intent, 517);
        resultListener.onResult(null);
    }
}
