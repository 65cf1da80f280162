/*
 * Builds the JSON of a QR payment: a wallet token with the fixed Bearer type and the given access
 * token, the QR value, and the card identification and payment method mnemonic only when each is
 * non-null.
 */
package unnamed;

public class PaymentRequest extends JsonBuilderBase {


    public static final String TOKEN_TYPE = "Bearer";
    public final String qr;

    public final String cardId;
    public final String paymentMethod;
    public String accessToken = null;

    public PaymentRequest(String qrCode, String cardId, String pm, String accessToken) {
        this.accessToken = accessToken;
        this.qr = qrCode;
        this.cardId = cardId;
        this.paymentMethod = pm;
    }


    @Override
    public void buildJson() {
        putValue("walletToken.tokenType", TOKEN_TYPE);
        putValue("walletToken.accessToken", accessToken);

        putValue("qrCodePayment.value",qr);

        if(cardId != null)
            putValue("walletCard.cardIdentification", cardId);

        if(paymentMethod != null)
            putValue("walletPaymentMethodType.mnemonic", paymentMethod);

    }
}
