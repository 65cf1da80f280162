package unnamed;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.R;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.transfers.OwnTransferActivity;

/**
 * Ends the module status check of an own-accounts transfer. Either answer (or none, after a failure
 * to send) leads to onResponse, which asks the user to confirm the transfer; sending it calls
 * OwnTransferActivity.submitTransfer with both account numbers and the raw amount.
 */
public class OwnTransferConfirmCallback implements ReceiptCallback {
    public final OwnTransferActivity activity;
    public final AccountItem toAccount;
    public final String displayAmount;
    public final AccountItem fromAccount;
    public final String amount;

    public OwnTransferConfirmCallback(OwnTransferActivity activity, AccountItem toAccount, String displayAmount, AccountItem fromAccount, String amount) {
        this.activity = activity;
        this.toAccount = toAccount;
        this.displayAmount = displayAmount;
        this.fromAccount = fromAccount;
        this.amount = amount;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        onResponse(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        onResponse(error);
    }

    public void onResponse(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Without a chosen credit account (an alias or CBU typed in), the typed number is the target.
        String toNumber = toAccount != null ? toAccount.number : activity.getSelectedAccountNumber();
        String toDescription = toAccount != null ? toAccount.getDescription() : toNumber;
        String message = activity.getString(R.string.own_transfer_confirm_message, displayAmount, fromAccount.getDescription(), toDescription);
        new AlertDialog.Builder(activity).setTitle(R.string.hint).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.send, (dialog, which) -> {
                    dialog.dismiss();
                    OwnTransferActivity.submitTransfer(activity, fromAccount.number, toNumber, amount);
                })
                .setNegativeButton(R.string.correct, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
