/*
 * Receipt callback for ScanBarcodeActivity. Both paths check the response for null and dismiss the
 * shared progress dialog. They then either show the API error or pass the response to
 * InvoiceHelper.showBalanceDialog.
 */
package unnamed;

import ar.bramevan.custom.pmc.barcode.ScanBarcodeActivity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ScanBarcodeCallback implements ReceiptCallback {
   public final ScanBarcodeActivity activity;

   public ScanBarcodeCallback(ScanBarcodeActivity scanBarcodeActivity) {
      this.activity = scanBarcodeActivity;
   }

   @Override
   public void onError(@NotNull JsonObject response) {
      // A null response throws here, before the dialog is dismissed, leaving it on screen.
      Intrinsics.checkNotNullParameter(response, "response");
      ProgressDialogManager.getInstance().dismissDialog();
      this.activity.showApiError(response, false);
   }

   @Override
   public void onReceiptReady(@NotNull final JsonObject response) {
      Intrinsics.checkNotNullParameter(response, "response");
      ProgressDialogManager.getInstance().dismissDialog();
      InvoiceHelper.showBalanceDialog(response, this.activity);
   }
}
