package unnamed;

import ar.bramevan.custom.pmc.CompanyInvoicesActivity;

/**
 * Answer of the invoice removal: marks the activity so that leaving it reports the change, and
 * reloads the invoice list; errors are shown as API errors.
 */
public class InvoiceResponseCallback implements ReceiptCallback {
    public final CompanyInvoicesActivity activity;

    public InvoiceResponseCallback(CompanyInvoicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.invoiceDeleted = true;
        activity.loadInvoices();
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }
}
