package unnamed;

import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.pmc.model.SingleSelectCreditCardDetailResponse;

/**
 * Account object of a payment charged to a credit card: the card's customer operation, its brand
 * and the state reported by the card detail service. The keys have no root, so the built json is
 * the account itself (callers put it under "invoice.account").
 */
public class CardAccountJsonBuilder extends JsonBuilderBase {

    public final CardItem card;
    public final SingleSelectCreditCardDetailResponse detail;

    public CardAccountJsonBuilder(CardItem card, SingleSelectCreditCardDetailResponse detail) {
        this.card = card;
        this.detail = detail;
    }

    @Override
    public void buildJson() {
        putValue("customerOperationPermission.customerOperation.operationId", card.getCustomerOperationId());
        putValue("creditCard.creditCardAccount.brand.mnemonic", card.brand);
        putValue("creditCard.creditCardAccount.brand.shortDesc", card.brandShortDesc);
        putValue("creditCard.creditCardAccount.account.customerOperationPermission.customerOperation.operationId",
                card.accountCustomerOpId);
        if (detail != null && detail.creditCard != null && detail.creditCard.creditCardState != null) {
            putValue("creditCard.creditCardState.mnemonic", detail.creditCard.creditCardState.getMnemonic());
        }
    }
}
