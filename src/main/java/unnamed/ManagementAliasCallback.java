/*
 * Handles the reply to an alias save on the alias management screen, closing the progress dialog
 * on both success and error.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import ar.bramevan.custom.pmc.ManagementAliasPMCActivity;

public class ManagementAliasCallback implements ReceiptCallback {

    public final ManagementAliasPMCActivity activity;

    public ManagementAliasCallback(ManagementAliasPMCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.mNewAlias = CommonHelpers.getEditTextValue(activity.newAlias);
        activity.btn_delete.setVisibility(View.VISIBLE);
        // The message is chosen before action is overwritten: an edit picks the first string and
        // any other action picks the second. After success, the screen is always left in edit mode
        // with delete shown.
        final int message =
                "edit".equals(activity.action) ? 2131952510
                        : 2131954588;
        activity.action = "edit";
        ManagementAliasPMCActivity.updateInvoiceAlias(activity);
        activity.setResult(Activity.RESULT_OK);
        activity.showTitledDialog(activity.getString(message), true);
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }
}
