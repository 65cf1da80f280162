/*
 * Takes the reply of a first lookup for a chosen company and chains a second request whose reply
 * opens a new payment. onReceiptReady reads a flag from the first reply, then runs a
 * CustomerLookupTask for the customer held in BanelcoSessionHelper. The inner callback keeps only
 * the returned invoices belonging to the chosen company and passes them, with the flag, to
 * SearchBusinessPMCActivity.startNewPayment. An error at either step dismisses the progress dialog
 * and shows the API error on the activity.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.pmc.SearchBusinessPMCActivity;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;

import java.util.ArrayList;

public class BusinessSearchCallback implements ReceiptCallback {

    public final SearchBusinessPMCActivity activity;
    public final EftOriginCompany company;

    public BusinessSearchCallback(SearchBusinessPMCActivity activity, EftOriginCompany eftOriginCompany) {
        this.activity = activity;
        this.company = eftOriginCompany;
    }

    @Override
    public void onError(JsonObject errorData) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(errorData, false);
    }

    @Override
    public void onReceiptReady(JsonObject searchResult) {

       // The flag is true only when the entry's value is exactly "S". It is computed before the
       // second request is sent and captured by the inner callback.
       boolean areSame = SearchBusinessPMCActivity.fetchBvpsedEntry(activity, searchResult).value.equals("S");

        ReceiptCallback callback = new ReceiptCallback() {

            @Override
            public void onError(JsonObject errorData) {
                ProgressDialogManager.getInstance().dismissDialog();
                activity.showApiError(errorData, false);
            }

            @Override
            public void onReceiptReady(JsonObject receiptResponse) {

                // The dialog is dismissed before parsing starts, so it closes even when no invoice
                // matches.
                ProgressDialogManager.getInstance().dismissDialog();

                String targetCompany= company.eftOriginCompanyId;

                ArrayList<Invoice> invoiceList = new ArrayList<>();
                // A parse failure is printed and swallowed. The payment then still starts, with
                // whatever invoices were gathered before the failure, possibly none.
                try {
                    JsonArray array = receiptResponse.u("identifications");

                    for (int i = 0; i < array.h(); i++) {

                        Invoice invoice = new Invoice(array.e(i).v("invoice"));

                        // Keeps an invoice only when its origin company id equals the chosen
                        // company's id. targetCompany is dereferenced here, so the chosen
                        // company's id must be non-null.
                        if (targetCompany.equals(invoice.eftOriginCompany.eftOriginCompanyId)){
                            invoiceList.add(invoice);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SearchBusinessPMCActivity.startNewPayment(
                        activity,
                        company,
                        invoiceList,
                        areSame);

            }
        };

        // The customer is built from the session's identification type and number, and the
        // executing operator from the session user id.
        Customer customer = new Customer();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        ExecutingOperatorBody executingOperatorBody = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
        CustomerLookupTask task = new CustomerLookupTask(customer, executingOperatorBody);
        task.execute(activity.getScreenTitle(), callback);
    }
}
