package unnamed;

import ar.bramevan.custom.transfers.TransfersGeneralActivity;

/**
 * Last step of an own-accounts transfer: the progress dialog goes away and the activity shows the
 * result screen as a closed-circuit (own-account) transfer, or the API error.
 */
public class TransferStepDelegate implements ReceiptCallback {
    public final TransfersGeneralActivity activity;

    public TransferStepDelegate(TransfersGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.transferOwnAccount = true;
        activity.showTransferResult();
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }
}
