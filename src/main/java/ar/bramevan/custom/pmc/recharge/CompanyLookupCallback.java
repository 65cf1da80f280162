/*
 * Decides what happens after an earlier request on the recharge screen succeeds: it ignores the
 * reply body and branches only on whether the activity already holds a preselected company.
 * Without one it requests the company list and hands the reply to a CompanyListCallback, which
 * reads back this object's outerActivity and firstTitle fields. With one it skips selection and
 * syncs that company's invoices straight away. Errors close the progress dialog and show the API
 * error.
 */
package ar.bramevan.custom.pmc.recharge;

import ar.bramevan.custom.pmc.model.EftOriginCompany;

import unnamed.BSRequestManager;
import unnamed.EftOriginCompany2;
import unnamed.EftOriginCompanyRechargeRequest;
import unnamed.InvoiceHelper;
import unnamed.JsonObject;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.RechargeInvoiceCallback;

public class CompanyLookupCallback implements ReceiptCallback {

        public final RechargePrePayServicesActivity outerActivity;
        public final boolean firstTitle;

        public CompanyLookupCallback(RechargePrePayServicesActivity macroAppCompatActivity, boolean isVisible) {
            this.outerActivity = macroAppCompatActivity;
            this.firstTitle = isVisible;
        }

        @Override
        public void onReceiptReady(JsonObject response) {
            // In the shown code mEftOriginCompany is set only in onCreate, from the COMPANY_SEL
            // extra, so it is null unless the screen was opened for one company.
            EftOriginCompany eoc = this.outerActivity.mEftOriginCompany;
            if (eoc == null) {
                boolean isFirstTitle = this.firstTitle;
                ReceiptCallback callback = new CompanyListCallback(this);

                EftOriginCompany2 params = new EftOriginCompany2();
                // Only the category code carries a value; every other filter goes out as an empty
                // string.
                params.putValue("eftOriginCompany.originCompanyType.mnemonic", "");
                params.putValue("eftOriginCompany.queryOnly", "");
                params.putValue("eftOriginCompany.adhesionType.mnemonic", "");
                params.putValue("eftOriginCompany.companyCategory.code", "RCEL");
                params.putValue("eftOriginCompany.companyCategorySub.code", "");
                params.putValue("eftOriginCompany.originCustomerName", "");

                // The flag travels as the text "true" or "false", and the request uses whichever
                // channel getScreenTitle picks from mNeedToken at this moment.
                EftOriginCompanyRechargeRequest request = new EftOriginCompanyRechargeRequest(params, Boolean.toString(isFirstTitle));
                BSRequestManager.sendRequestAsync(request.buildMessage(this.outerActivity.getScreenTitle()), callback);
            } else {
                // Same sync that onCompanySelected runs for a company the user picked.
                RechargeInvoiceCallback invoiceCallback = new RechargeInvoiceCallback(this.outerActivity, eoc);
                InvoiceHelper.syncInvoicesAndCompanies(RechargePrePayServicesActivity.FUNCTIONALITY, eoc.eftOriginCompanyId, this.outerActivity, invoiceCallback);
            }

        }

        @Override
        public void onError(JsonObject errorResponse) {
            ProgressDialogManager.getInstance().dismissDialog();
            outerActivity.showApiError(errorResponse, false);
        }

}
