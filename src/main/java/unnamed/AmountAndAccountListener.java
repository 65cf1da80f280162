package unnamed;

import android.widget.Button;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;

/**
 * Host of AmountAndAccountFragment: shows the invoice details, the balance of the chosen account or
 * card, and starts the payment with an account or a card.
 */
public interface AmountAndAccountListener {
    void onInvoicePaymentRequested(EftOriginCompany company, Invoice invoice);

    void onAccountSelected(AccountItem item);

    void onCardSelected(CardItem card);

    void onAccountPaymentRequested(Button button, EftOriginCompany company, Invoice invoice, AccountItem item,
                                   String otherAmount, String manuallyAdded, String advanceId);

    void onCardPaymentRequested(Button button, EftOriginCompany company, Invoice invoice, CardItem item,
                                String otherAmount, String manuallyAdded, String advanceId,
                                SingleSelectCreditCardDetailResponse response, String identificationNumber);
}
