/*
 * Request body builder for a QR code payment. It writes the wallet token, the payment references
 * and the formatted amount. It also writes the optional account and card identifiers, the wallet
 * functionality mnemonic and the authentication flag.
 */
package unnamed;

public class QrPaymentRequest extends JsonBuilderBase {
    public static final String TOKEN_TYPE = "Bearer";
    /**
     * accessToken is the only non-final field, so it can be replaced before buildJson runs.
     */
    public String accessToken;
    public final boolean authRequired;
    public final String bankReferenceNumber;
    public final String cardIdentificationCard;
    public final String functionality;
    public final String identificationNumberAccount;
    public final String referenceNumber;
    public final double totalAmount;

    public QrPaymentRequest(String accessToken, String referenceNumber, String bankReferenceNumber, double totalAmount, String identificationNumberAccount, String cardIdentificationCard, boolean authRequired, String functionality) {
        this.accessToken = accessToken;
        this.referenceNumber = referenceNumber;
        this.bankReferenceNumber = bankReferenceNumber;
        this.authRequired = authRequired;
        this.totalAmount = totalAmount;
        this.identificationNumberAccount = identificationNumberAccount;
        this.cardIdentificationCard = cardIdentificationCard;
        this.functionality = functionality;
    }

    @Override // unnamed.JsonBuilderBase
    public void buildJson() {
        // The token type is written as the literal Bearer, the same value held in TOKEN_TYPE.
        putValue("walletToken.tokenType", "Bearer");
        putValue("walletToken.accessToken", this.accessToken);
        putValue("qrCodePayment.paymentBankReferenceNumber", this.bankReferenceNumber);
        // The amount is passed through Utils.formatAmount rather than written as a raw double.
        putValue("qrCodePayment.totalAmount", Utils.formatAmount(this.totalAmount));
        // Account and card identifiers are optional. Each is written only when non-null, so
        // either, both or neither may appear.
        if (this.identificationNumberAccount != null) {
            putValue("account.identificationNumber", this.identificationNumberAccount);
        }
        if (this.cardIdentificationCard != null) {
            putValue("walletCard.cardIdentification", this.cardIdentificationCard);
        }
        putValue("qrCodePayment.referenceNumber", this.referenceNumber);
        putValue("walletFuncionality.mnemonic", this.functionality);
        // The flag is passed to putValue as the string true or false, not as a boolean.
        putValue("generic.authenticationRequired", this.authRequired ? "true" : "false");
    }
}
