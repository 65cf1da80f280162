/*
 * Carries a credit card array and writes it under the "creditCards" key when buildJson runs.
 */
package unnamed;

public class CreditCardsPayload extends JsonBuilderBase {

    public JsonArray creditCards;

    public CreditCardsPayload(JsonArray creditCards) {
        this.creditCards = creditCards;
    }

    @Override
    public void buildJson() {
        putValue("creditCards", creditCards);
    }

}
