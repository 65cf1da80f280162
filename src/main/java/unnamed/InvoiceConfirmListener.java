/*
 * Handles a dialog button click by dismissing the dialog and then sending a request for the stored
 * invoice through CompanyInvoicesActivity.sendInvoiceRequest.
 */
package unnamed;

import android.content.DialogInterface;

import ar.bramevan.custom.pmc.CompanyInvoicesActivity;
import ar.bramevan.custom.pmc.model.Invoice;

public class InvoiceConfirmListener implements DialogInterface.OnClickListener
{
   public final CompanyInvoicesActivity activity;
   public final Invoice invoice;

   public InvoiceConfirmListener(final CompanyInvoicesActivity activity, final Invoice invoice)
   {
      this.activity = activity;
      this.invoice = invoice;
   }

   @Override
   public void onClick(final DialogInterface dialogInterface, final int i)
   {
      // The button index i is ignored, so every button wired to this listener sends the request.
      dialogInterface.dismiss();
      CompanyInvoicesActivity.sendInvoiceRequest(activity, invoice);
   }
}
