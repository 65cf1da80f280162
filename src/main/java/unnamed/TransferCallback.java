/*
 * Receipt callback for a transfer form. Both outcomes first dismiss the shared progress dialog; an
 * error then goes to the activity's showApiError, and success asks the owning fragment to show the
 * transfer summary for that activity.
 */
package unnamed;

import ar.bramevan.custom.transfers.TransfersGeneralActivity;

public class TransferCallback implements ReceiptCallback {
    public final TransfersGeneralActivity activity;
    public final TransferFormFragment owner;

    public TransferCallback(TransferFormFragment owner, TransfersGeneralActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject errorData) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(errorData, false);
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        ProgressDialogManager.getInstance().dismissDialog();
        owner.showTransferSummary(activity);
    }
}
