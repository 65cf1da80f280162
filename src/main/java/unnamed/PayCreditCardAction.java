/*
 * Captures everything one credit-card payment needs, the card, source and target accounts, amount,
 * description, reference and confirm button, and waits as a result callback. When onResult fires
 * it hands all captured values plus the delivered result to the listener's onPaymentConfirmed in a
 * single call. Nothing is validated at construction; the listener receives exactly the values
 * passed in.
 */
package unnamed;

import android.widget.Button;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.payCreditCard.PayCreditCardActivity$PaymentListener;

public final class PayCreditCardAction implements MacroAppCompatActivity.ResultCallback2 {
  public final PayCreditCardActivity$PaymentListener listener;
  public final CardItem cardItem;
  public final AccountItem sourceAccount;
  public final AccountItem targetAccount;
  public final String amount;
  public final String description;
  public final String reference;
  /**
   * Passed on unchanged to the listener together with the result.
   */
  public final Button confirmButton;

  public PayCreditCardAction(PayCreditCardActivity$PaymentListener listener, CardItem cardItem, AccountItem sourceAccount, AccountItem targetAccount, String amount, String description, String reference, Button confirmButton) {
    this.listener = listener;
    this.cardItem = cardItem;
    this.sourceAccount = sourceAccount;
    this.targetAccount = targetAccount;
    this.amount = amount;
    this.description = description;
    this.reference = reference;
    this.confirmButton = confirmButton;
  }

  @Override
  public final void onResult(Object result) {
    this.listener.onPaymentConfirmed(this.cardItem, this.sourceAccount, this.targetAccount, this.amount, this.description, this.reference, this.confirmButton, result);
  }
}
