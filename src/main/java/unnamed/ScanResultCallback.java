/*
 * Receipt callback for the barcode scan screen. Both outcomes first dismiss the shared progress
 * dialog. An error response is then shown on the activity, and a ready receipt opens the card
 * limit dialog for the stored card item.
 */
package unnamed;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.pmc.barcode.ScanBarcodeActivity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResultCallback implements ReceiptCallback {
    public final ScanBarcodeActivity activity;
    public final CardItem item;

    public ScanResultCallback(CardItem cardItem, ScanBarcodeActivity scanBarcodeActivity) {
        this.item = cardItem;
        this.activity = scanBarcodeActivity;
    }

    @Override
    public final void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The dialog is dismissed before anything is shown, so the progress dialog is not left
        // over the error or the limit dialog.
        ProgressDialogManager.getInstance().dismissDialog();
        this.activity.showApiError(response, false);
    }

    @Override
    public final void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ProgressDialogManager.getInstance().dismissDialog();
        InvoiceHelper.showCardLimitDialog(response, item, this.activity);
    }
}
