package unnamed;

/**
 * Reads the verifyVirtualCardSaetaBelongsCustomer reply: the virtual card under "virtualCard"
 * (cardNumber, ownCard, associatedToDevice, customer.identificationNumber) and
 * "generic.hasVirtualCard", keyed as in ProcessVirtualCardService. Missing text reads as "" and
 * missing flags as false.
 */
public final class SaetaByCustomerParser {

    public static SuccessState<SaetaByCustomerResponse> parse(JsonObject json) {
        Card card = new Card(text("virtualCard.cardNumber", json),
                "true".equals(JsonUtils.getString("virtualCard.ownCard", json)),
                "true".equals(JsonUtils.getString("virtualCard.associatedToDevice", json)));
        boolean hasVirtualCard = "true".equals(JsonUtils.getString("generic.hasVirtualCard", json));
        return new SuccessState<>(new SaetaByCustomerResponse(card, hasVirtualCard, text("virtualCard.customer.identificationNumber", json)));
    }

    private static String text(String path, JsonObject json) {
        String value = JsonUtils.getString(path, json);
        return value == null ? "" : value;
    }
}
