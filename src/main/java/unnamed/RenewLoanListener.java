/*
 * Callback through which a list reports the chosen loan renewal item and its position.
 */
package unnamed;

import ar.bramevan.custom.renewLoan.data.RenewLoanItem;

import org.jetbrains.annotations.NotNull;

public interface RenewLoanListener {
   void onRenewItemSelected(@NotNull RenewLoanItem loanItem, int position);
}
