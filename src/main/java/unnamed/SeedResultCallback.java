/*
 * Ends the invoice link request on the scan screen. Both outcomes first dismiss the shared
 * progress dialog, then show either the error message taken from the response or the link success
 * screen.
 */
package unnamed;

import ar.bramevan.custom.pmc.barcode.ScanBarcodeActivity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SeedResultCallback implements ReceiptCallback {
    public final ScanBarcodeActivity activity;

    public SeedResultCallback(ScanBarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ProgressDialogManager.getInstance().dismissDialog();
        ScanBarcodeActivity.showTransactionError(this.activity, MacroUtils.getErrorMessage(response));
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // On success the response content is not read.
        ProgressDialogManager.getInstance().dismissDialog();
        ScanBarcodeActivity.showLinkInvoiceSuccess(this.activity);
    }
}
