/*
 * Handles the outcome of a receipt request for the prepaid recharge activity. Both outcomes first
 * dismiss the shared progress dialog. An error goes to the activity's API error display. Success
 * passes the captured activity, company and invoice to showRechargeCell.
 */
package unnamed;

import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity;

public class RechargeCallback3 implements ReceiptCallback {
	public final RechargePrePayServicesActivity activity;
	public final EftOriginCompany company;
	public final Invoice invoice;

	public RechargeCallback3(RechargePrePayServicesActivity activity, EftOriginCompany company, Invoice invoice) {
		this.activity = activity;
		this.company = company;
		this.invoice = invoice;
	}

	@Override
	public void onError(JsonObject error) {
		ProgressDialogManager.getInstance().dismissDialog();
		this.activity.showApiError(error, false);
	}

	@Override
	public void onReceiptReady(JsonObject response) {
		ProgressDialogManager.getInstance().dismissDialog();
		// The response body is not read; the amount entries come from loadStringEntries with a
		// fixed key pair.
		RechargePrePayServicesActivity.showRechargeCell(this.activity, this.company, this.invoice, InvoiceHelper.loadStringEntries("16-00.16.20", "wf.cellRechargeAmount"));
	}
}
