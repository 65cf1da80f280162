/*
 * Runs the checks and requests that lead to the own-account transfer screen. After the first
 * receipt it needs account items in the session, then a successful transfer request for RF-13-00
 * under the own-accounts role, then debit accounts and a successful account sync. Only then does
 * it open OwnTransferActivity and call callback.onResult with null. Every other branch dismisses
 * the progress dialog and shows either the API error or the not-available message.
 */
package unnamed;

import android.content.Intent;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.transfers.OwnTransferActivity;

public class OwnTransferCallback implements ReceiptCallback {

    public final MacroAppCompatActivity activity;
    public final MacroAppCompatActivity.ResultCallback2 callback;
    /**
     * Passed to showApiError and showMessage on each failure path; the success path does not read
     * it.
     */
    public final boolean finishOnSuccess;

    public OwnTransferCallback(MacroAppCompatActivity activity, MacroAppCompatActivity.ResultCallback2 callback, boolean finishOnSuccess) {
        this.activity = activity;
        this.callback = callback;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        if (!BanelcoSessionHelper.getAccountItems().isEmpty()) {
            TransferUtils.startTransferRequest("ROL@TransferenciasMisCuentas", "RF-13-00", activity, new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject receipt) {
                    if (MacroUtils.hasDebitAccounts("RF-13-00")) {
                        TransferUtils.requestAccountSync(activity, "RF-13-00", new ReceiptCallback() {
                            @Override
                            public void onReceiptReady(JsonObject receipt) {
                                ProgressDialogManager.getInstance().dismissDialog();

                                Intent intent = new Intent(activity, OwnTransferActivity.class);
                                // The transfer screen's result returns to the activity with
                                // request code 508.
                                activity.startActivityForResult(intent, 508);
                                // callback.onResult runs right after launching the screen, not
                                // when the transfer ends.
                                callback.onResult(null);
                            }

                            @Override
                            public void onError(JsonObject receipt) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                activity.showApiError(receipt, finishOnSuccess);
                            }
                        });
                    } else {
                        ProgressDialogManager.getInstance().dismissDialog();
                        activity.showMessage(activity.getString(R.string.functionality_not_available), finishOnSuccess);
                    }
                }

                @Override
                public void onError(JsonObject receipt) {
                    ProgressDialogManager.getInstance().dismissDialog();
                    activity.showApiError(receipt, finishOnSuccess);
                }
            });

        } else {
            ProgressDialogManager.getInstance().dismissDialog();
            activity.showMessage(activity.getString(R.string.functionality_not_available), finishOnSuccess);
        }
    }

    @Override
    public void onError(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showMessage(activity.getString(R.string.functionality_not_available), finishOnSuccess);
    }
}
