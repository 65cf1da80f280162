/*
 * Handles the outcome of a seed check for a scanned invoice. On success it sends the invoice link
 * request for the chosen company and invoice; on failure it hides the progress dialog and shows an
 * error.
 */
package unnamed;

import ar.bramevan.custom.pmc.barcode.ScanBarcodeActivity;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SeedCallback implements TokenManager.TokenCallback {
    public final ScanBarcodeActivity activity;
    public final EftOriginCompany company;
    public final Invoice invoice;

    public SeedCallback(EftOriginCompany company, Invoice invoice, ScanBarcodeActivity activity) {
        this.company = company;
        this.invoice = invoice;
        this.activity = activity;
    }

    @Override
    public void onError(@NotNull Object response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ProgressDialogManager.getInstance().dismissDialog();
        // Only the exact string noSavedSeed leads to the connection error. Any other response
        // shows the message built from an empty JsonObject, so the response's content is not used.
        if (Intrinsics.areEqual("noSavedSeed", response)) {
            this.activity.showConnectionError(true);
        } else {
            ScanBarcodeActivity.showTransactionError(this.activity, MacroUtils.getErrorMessage(new JsonObject()));
        }
    }

    @Override
    public void onSuccess(@NotNull Object response) {
        Intrinsics.checkNotNullParameter(response, "response");
        String eftOriginCompanyId = this.company.eftOriginCompanyId;
        String identificationNumber = this.invoice.identificationNumber;
        // The progress dialog stays up here; SeedResultCallback dismisses it when the invoice
        // request finishes.
        InvoiceHelper.sendInvoiceRequest(eftOriginCompanyId, identificationNumber, true, this.activity, new SeedResultCallback(this.activity));
    }
}
