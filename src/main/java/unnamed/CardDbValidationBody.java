package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.challenge.validate_card.values.StringEntry;

import java.util.List;

/**
 * Body of processCardDbValidation: the customer, the card and operation being validated and the
 * card number groups the customer typed, each as an order/value entry.
 */
public class CardDbValidationBody extends JsonBuilderBase {
    public final Customer customer;
    public final String cardId;
    public final String operationId;
    public final JsonArray cardKeys;

    public CardDbValidationBody(Customer customer, String cardId, String operationId, List<StringEntry> cardKeys) {
        this.customer = customer;
        this.cardId = cardId;
        this.operationId = operationId;
        this.cardKeys = new JsonArray();
        for (StringEntry entry : cardKeys) {
            entry.buildJson();
            this.cardKeys.add(entry.json);
        }
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        putValue("cardId", cardId);
        putValue("operationId", operationId);
        putValue("cardKeys", cardKeys);
    }
}
