/*
 * Receipt callback bound to one activity, invoice and company: on success it passes all three to a
 * static method of the activity, and on error it has the activity show the API error.
 */
package unnamed;

import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity;

public class RechargePaymentCallback implements ReceiptCallback {

    public final RechargePrePayServicesActivity activity;
    public final Invoice invoice;
    public final EftOriginCompany company;

    public RechargePaymentCallback(RechargePrePayServicesActivity activity, Invoice invoice, EftOriginCompany company) {
        this.activity = activity;
        this.invoice = invoice;
        this.company = company;
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        // The shared progress dialog is dismissed first on both paths so it does not stay over
        // what follows.
        ProgressDialogManager.getInstance().dismissDialog();
        RechargePrePayServicesActivity.showRedBusRecharge(activity, invoice, company);
    }

    @Override
    public void onError(JsonObject data) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(data, false);
    }
}
