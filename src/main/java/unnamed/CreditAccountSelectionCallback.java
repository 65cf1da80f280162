package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;

/**
 * Ends the refresh of the transfer accounts started when a credit account is picked in the own
 * transfer screen: on success the picked account is bound, on error the API error is shown. The
 * progress dialog is dismissed either way.
 */
public class CreditAccountSelectionCallback implements ReceiptCallback {
    public final BaseTransferFragment fragment;
    public final AccountItem selectedAccount;
    public final MacroAppCompatActivity activity;

    public CreditAccountSelectionCallback(BaseTransferFragment fragment, AccountItem selectedAccount, MacroAppCompatActivity activity) {
        this.fragment = fragment;
        this.selectedAccount = selectedAccount;
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        fragment.bindAccount(selectedAccount, true);
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }
}
