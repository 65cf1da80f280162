/*
 * Handles the result of a receipt request for a prepaid recharge. An error closes the progress
 * dialog, shows the message taken from the response and re-enables the button. Success passes the
 * invoice, company, account item and button on to the activity's seed check.
 */
package unnamed;

import android.widget.Button;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity;

public class RechargePrePayCallback implements ReceiptCallback {

    public final RechargePrePayServicesActivity activity;
    public final Button button;
    public final Invoice invoice;
    public final EftOriginCompany company;
    public final AccountItem item;

    public RechargePrePayCallback(RechargePrePayServicesActivity activity, Button button, Invoice invoice, EftOriginCompany company,
                                  AccountItem item) {
        this.activity = activity;
        this.button = button;
        this.invoice = invoice;
        this.company = company;
        this.item = item;
    }

    @Override
    public void onError(JsonObject body) {
        ProgressDialogManager.getInstance().dismissDialog();
        RechargePrePayServicesActivity.showPaymentError(activity, MacroUtils.getErrorMessage(body));
        button.setEnabled(true);
    }

    /**
     * This path neither dismisses the progress dialog nor re-enables the button.
     */
    @Override
    public void onReceiptReady(JsonObject body) {
        RechargePrePayServicesActivity.startSeedCheck(activity, button, invoice, company, item);
    }

}
