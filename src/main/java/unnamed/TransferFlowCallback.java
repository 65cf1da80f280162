/*
 * Continues the third-party transfer flow once the session accounts are refreshed. It holds the
 * activity, account book, result callback and close-on-error flag for the later callbacks. On a
 * receipt it either requests the RF-13-01 transfer accounts with an AccountsLoadCallback or, when
 * no account items exist, closes the dialog and shows the transfer-failed message.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;

import java.util.ArrayList;

public class TransferFlowCallback implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final AccountBook accountBook;
    public final MacroAppCompatActivity.ResultCallback2<Object> resultCallback;
    /**
     * Passed along with each error message that the flow shows through the activity.
     */
    public final boolean closeOnError;

    public TransferFlowCallback(final MacroAppCompatActivity activity,
                                final AccountBook accountBook,
                                final MacroAppCompatActivity.ResultCallback2<Object> resultCallback,
                                final boolean closeOnError){
        this.activity = activity;
        this.accountBook = accountBook;
        this.resultCallback = resultCallback;
        this.closeOnError = closeOnError;
    }

    @Override
    public void onError(final JsonObject errorResult) {
        ProgressDialogManager.getInstance().dismissDialog();
        this.activity.showMessage(this.activity.getString(R.string.transfer_failed), closeOnError);
    }

    @Override
    public void onReceiptReady(final JsonObject receipt) {
        ArrayList<AccountItem> accounts = BanelcoSessionHelper.getAccountItems();
        // An empty account list ends the flow here with the same message that onError shows.
        if (!accounts.isEmpty()){
            TransferUtils.startTransferRequest("ROL@TransferenciasTerceros", "RF-13-01", activity, new AccountsLoadCallback(this));
        }
        else {
            ProgressDialogManager.getInstance().dismissDialog();
            this.activity.showMessage(this.activity.getString(R.string.transfer_failed), closeOnError);
        }
    }
}
