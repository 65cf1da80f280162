/*
 * Handles clicks on an invoice's popup menu in CompanyInvoicesActivity. One item shows the invoice
 * dialog; the other opens ManagementAliasPMCActivity with the invoice passed as a Parcelable under
 * "invoiceSel" inside the "extraData" bundle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import ar.bramevan.custom.pmc.CompanyInvoicesActivity;
import ar.bramevan.custom.pmc.ManagementAliasPMCActivity;
import ar.bramevan.custom.pmc.model.Invoice;

public class InvoiceMenuListener implements PopupMenu.OnMenuItemClickListener {

  public final CompanyInvoicesActivity activity;
  public final Invoice invoice;

  public InvoiceMenuListener(CompanyInvoicesActivity activity, Invoice invoice) {
    this.activity = activity;
    this.invoice = invoice;
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case 2131365997:
        CompanyInvoicesActivity.showInvoiceDialog(this.activity, this.invoice);
        break;
      case 2131362874:
        Bundle mExtraData = new Bundle();
        mExtraData.putParcelable("invoiceSel", this.invoice);
        Intent mIntent = new Intent(this.activity, ManagementAliasPMCActivity.class);
        mIntent.putExtra("extraData", mExtraData);
        // Started for a result with request code 1, so the outcome returns to the activity's
        // result callback.
        this.activity.startActivityForResult(mIntent, 1);
        break;
    }
    // Returns false for every item, so PopupMenu treats the click as not consumed.
    return false;
  }
}
