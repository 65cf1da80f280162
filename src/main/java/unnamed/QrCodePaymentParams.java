/*
 * Writes a QR code payment request as JSON: a bearer wallet token and the payment bank reference
 * number.
 */
package unnamed;

public final class QrCodePaymentParams extends JsonBuilderBase {
    public final PaymentInfoRequest request;

    public QrCodePaymentParams(PaymentInfoRequest paymentInfoRequest) {
        this.request = paymentInfoRequest;
    }

    @Override
    public void buildJson() {
        // Token type is always the literal Bearer; only the access token comes from the request.
        putValue("walletToken.tokenType", "Bearer");
        putValue("walletToken.accessToken", this.request.accessToken);
        putValue("qrCodePayment.paymentBankReferenceNumber", this.request.paymentBankReferenceNumber);
    }
}
