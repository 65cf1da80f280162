/*
 * Receipt callback for ManagementAliasPMCActivity. Both paths dismiss the shared progress dialog
 * first, then either show the API error or reset the activity's alias state and show the
 * deleted-alias dialog.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import ar.bramevan.custom.pmc.ManagementAliasPMCActivity;
import ar.bramevan.virtualWallet.R;

public class ManagementAliasCallback2 implements ReceiptCallback {
    public final ManagementAliasPMCActivity activity;

    public ManagementAliasCallback2(ManagementAliasPMCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(response, false);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        // mNewAlias is cleared before updateInvoiceAlias gets the activity, so any read of it
        // there sees the empty string.
        activity.mNewAlias = "";
        ManagementAliasPMCActivity.updateInvoiceAlias(activity);
        activity.btn_delete.setVisibility(View.GONE);
        activity.action = "insert";
        CommonHelpers.clearText(activity.newAlias);
        // Sets RESULT_OK, which is delivered to the activity that started this one when it
        // finishes.
        activity.setResult(Activity.RESULT_OK);
        activity.showTitledDialog(activity.getString(R.string.pmc_deleted_the_alias), true);
    }
}
