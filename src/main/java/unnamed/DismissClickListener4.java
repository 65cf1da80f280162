/*
 * Dialog button handler that dismisses the dialog and then reloads installments on the fragment
 * given at construction, so dismissal always comes before the reload.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener4 implements DialogInterface.OnClickListener {
   public final LoanInstallmentsFragment2 tmp;

   public DismissClickListener4(LoanInstallmentsFragment2 fragment) {
      this.tmp = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int id) {
      dialog.dismiss();
      LoanInstallmentsFragment2.loadInstallments(this.tmp);
   }
}
