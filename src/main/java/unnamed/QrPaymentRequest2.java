/*
 * Turns a QR cancellation request into the key-value pairs of a request body through
 * JsonBuilderBase.
 */
package unnamed;

public final class QrPaymentRequest2 extends JsonBuilderBase {
    /**
     * Objeto cancellationRequest.
     */
    public final ProcessQrCancellationRequest cancellationRequest;

    public QrPaymentRequest2(ProcessQrCancellationRequest cancellationRequest)
    {
        super();
        this.cancellationRequest = cancellationRequest;
    }


    @Override
    public void buildJson()
    {
        // The token type is always the literal Bearer. The access token, reference number and QR
        // value are read from the request each time buildJson runs.
        putValue("walletToken.tokenType" , "Bearer");
        putValue("walletToken.accessToken", cancellationRequest.accessToken);
        putValue("qrCodePayment.paymentBankReferenceNumber", cancellationRequest.referenceNumber );
        putValue("qrCodePayment.value", cancellationRequest.qrValue);

    }



}
