/*
 * Callback contract for account list items: one method reports a selected account, the other a
 * button press with its invoice, status, company and pending-payment message.
 */
package unnamed;

import android.widget.Button;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;

public interface AccountItemClickListener {
  void onAccountSelected(AccountItem accountItem);

  public abstract void onAccountButtonClicked(Button button, Invoice invoice, AccountItem accountItem,
                                              String status, EftOriginCompany company,
                                              String paymentPendingMessage);
}
