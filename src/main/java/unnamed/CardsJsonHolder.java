/*
 * Splits wallet cards by product type into credit-card and debit-card JSON arrays and wraps each
 * non-empty array in a JsonBuilderBase that emits it under its own key. Cards with any other
 * mnemonic are dropped. A field stays null when no card of its kind exists, so callers must check
 * it before use.
 */
package unnamed;

import java.util.List;

public class CardsJsonHolder {
    public JsonBuilderBase debitCardsJson = null;
    public JsonBuilderBase creditCardsJson = null;

    /**
     * Each card's productType and its mnemonic must be non-null, since equals is called on the
     * mnemonic.
     */
    public CardsJsonHolder(List<WalletCard> walletCards) {
        JsonArray creditCardsJsonArray = new JsonArray();
        JsonArray cardDbsJsonArray = new JsonArray();
        for (WalletCard walletCard : walletCards) {
            if (walletCard.productType.mnemonic.equals("CREDIT_CARD")) {
                JsonObject creditCardJson = new JsonObject();
                // Credit cards nest brand and bank under creditCard.creditCardAccount, while debit
                // cards below put them under cardDb.brand and cardDb.branch.institution.
                JsonUtils.putPath(walletCard.productType.mnemonic, "creditCard.customerOperationPermission.customerOperation.subproduct.product.productType.mnemonic", creditCardJson);
                JsonUtils.putPath(walletCard.operationId, "creditCard.customerOperationPermission.customerOperation.operationId", creditCardJson);
                JsonUtils.putPath(walletCard.cardBrand.mnemonic, "creditCard.creditCardAccount.brand.mnemonic", creditCardJson);
                JsonUtils.putPath(walletCard.bank, "creditCard.creditCardAccount.account.bank.shortDesc", creditCardJson);
                creditCardsJsonArray.add(creditCardJson);
            } else if(walletCard.productType.mnemonic.equals("DEBIT_CARD")) {
                JsonObject cardDbJson = new JsonObject();
                JsonUtils.putPath(walletCard.productType.mnemonic, "cardDb.customerOperationPermission.customerOperation.subproduct.product.productType.mnemonic", cardDbJson);
                JsonUtils.putPath(walletCard.operationId, "cardDb.customerOperationPermission.customerOperation.operationId", cardDbJson);
                JsonUtils.putPath(walletCard.cardBrand.mnemonic, "cardDb.brand.mnemonic", cardDbJson);
                JsonUtils.putPath(walletCard.bank, "cardDb.branch.institution.bank.shortDesc", cardDbJson);
                cardDbsJsonArray.add(cardDbJson);
            }
        }
        // The anonymous builder captures the array and buildJson writes it as creditCards; for
        // example, two credit cards give an array of two objects.
        if (creditCardsJsonArray.size() > 0) {
            creditCardsJson = new JsonBuilderBase() {
                @Override
                public void buildJson() {
                    putValue("creditCards", creditCardsJsonArray);
                }
            };
        }

        if (cardDbsJsonArray.size() > 0) {
            debitCardsJson = new JsonBuilderBase() {
                @Override
                public void buildJson() {
                    putValue("cardDbs", cardDbsJsonArray);
                }
            };
        }
    }
}
