/*
 * Dialog button handler that closes the dialog it is attached to whichever button is pressed,
 * ignoring the button index.
 */
package unnamed;

import android.content.DialogInterface;

import ar.bramevan.custom.pmc.CompanyInvoicesActivity;

public class DismissClickListener5 implements DialogInterface.OnClickListener {

    public DismissClickListener5(CompanyInvoicesActivity companyInvoicesActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
