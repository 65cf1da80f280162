/*
 * Receipt callback that decides whether to open the judicial deposits screen. It needs a non-empty
 * account list, then starts a transfer request. When that request returns, it also needs debit
 * accounts and soft-token mobile before launching the activity. Every path dismisses the progress
 * dialog, and each failure shows a message, an API error or a connection error.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.depositsJudicial.view.DepositsJudicialActivity;
import ar.bramevan.custom.login.UserData;

public class JudicialDepositsCallback implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final String enumsData;
    public final UserData userData;
    public final MacroAppCompatActivity.ResultCallback2 callback;
    /**
     * Passed to every error display call made by this callback and its inner callback.
     */
    public final boolean finishOnError;

    public JudicialDepositsCallback(MacroAppCompatActivity activity, String enums, UserData userData, MacroAppCompatActivity.ResultCallback2 callback, boolean finishOnError){
        this.activity=activity;
        this.enumsData=enums;
        this.userData=userData;
        this.callback=callback;
        this.finishOnError=finishOnError;
    }


    @Override
    public void onError(JsonObject json){
        ProgressDialogManager.getInstance().dismissDialog();
        this.activity.showMessage(this.activity.getString(2131956133), this.finishOnError);
    }

    @Override
    public void onReceiptReady(JsonObject json){
        if (!BanelcoSessionHelper.getAccountItems().isEmpty()) {
            // Runs only when the session has accounts; the inner callback performs the remaining
            // checks on the result.
            TransferUtils.startTransferRequest("ROL@PagosJudicialesCircuitoCerrado", "RF-13-00", this.activity, new ReceiptCallback() {
                @Override
                public void onError(JsonObject json){
                    ProgressDialogManager.getInstance().dismissDialog();
                    JudicialDepositsCallback.this.activity.showApiError(json, JudicialDepositsCallback.this.finishOnError);
                }

                @Override
                public void onReceiptReady(JsonObject json){
                    // Without debit accounts for this request, the same generic message as the
                    // empty-account case is shown.
                    if (MacroUtils.hasDebitAccounts("RF-13-00")) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        if (BanelcoSessionHelper.isSoftTokenMobile()) {
                            Intent intent = new Intent(JudicialDepositsCallback.this.activity, DepositsJudicialActivity.class);
                            Bundle extra = new Bundle();
                            extra.putParcelable("userData",JudicialDepositsCallback.this.userData);
                            extra.putString("enums",JudicialDepositsCallback.this.enumsData);

                            // User data and enums travel inside one Bundle under extraData, so the
                            // target activity must unpack them from that nested bundle.
                            intent.putExtra("extraData", extra);

                            JudicialDepositsCallback.this.activity.startActivityForResult(intent, 535);

                            // The caller is notified with null as soon as the activity starts, not
                            // when it later returns a result for request code 535.
                            JudicialDepositsCallback.this.callback.onResult(null);
                        } else {
                            JudicialDepositsCallback.this.activity.showConnectionError(JudicialDepositsCallback.this.finishOnError);
                        }
                    } else {
                        ProgressDialogManager.getInstance().dismissDialog();
                        JudicialDepositsCallback.this.activity.showMessage(JudicialDepositsCallback.this.activity.getString(2131956133), JudicialDepositsCallback.this.finishOnError);
                    }

                }
            });
        } else {
            ProgressDialogManager.getInstance().dismissDialog();
            this.activity.showMessage(this.activity.getString(2131956133), this.finishOnError);
        }
    }
}
