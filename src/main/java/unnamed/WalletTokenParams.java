/*
 * JSON parameters for a QR code payment, all read from the wrapped QrCodePaymentRequest. buildJson
 * writes a Bearer wallet token with its access token, then the payment's reference number, QR
 * value and operation type mnemonic, each under a dotted key.
 */
package unnamed;

public final class WalletTokenParams extends JsonBuilderBase {
	public final QrCodePaymentRequest walletData;

	@Override
	public void buildJson() {
		putValue("walletToken.tokenType", "Bearer");
		putValue("walletToken.accessToken", walletData.accessToken);
		putValue("qrCodePayment.paymentBankReferenceNumber", walletData.referenceNumber);
		putValue("qrCodePayment.value", walletData.qrValue);
		putValue("qrCodePayment.qrPaymentOperationType.mnemonic", walletData.qrPaymentOpTypeMnemonic);
	}

	public WalletTokenParams(QrCodePaymentRequest walletData) {
		super();
		this.walletData = walletData;
	}
}
