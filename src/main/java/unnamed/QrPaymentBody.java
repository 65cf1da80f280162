package unnamed;

/**
 * Body of the QR payment confirmation (processQrCodePaymentByVirtualWallet): the wallet token, the
 * QR and its amounts, the means of payment (card or account) and the device fingerprint. Each key
 * is a dotted path into the JSON; accessToken is replaced when the token is renewed.
 */
public class QrPaymentBody extends JsonBuilderBase {
    public static final String TOKEN_TYPE = "Bearer";
    public final QrPaymentInfo info;
    public final DeviceFingerprint fingerprint;
    public String accessToken;

    public QrPaymentBody(QrPaymentInfo info, DeviceFingerprint fingerprint, String accessToken) {
        this.info = info;
        this.fingerprint = fingerprint;
        this.accessToken = accessToken;
    }

    @Override
    public void buildJson() {
        putValue("walletToken.tokenType", TOKEN_TYPE);
        putValue("walletToken.accessToken", accessToken);
        putValue("qrCodePayment.value", info.qrCode);
        putValue("qrCodePayment.referenceNumber", info.referenceNumber);
        putValue("qrCodePayment.acquirer", info.acquirer);
        // Amounts go as Utils.formatAmount strings, like the other QR requests.
        putValue("qrCodePayment.totalAmount", Utils.formatAmount(info.totalAmount));
        putValue("qrCodePayment.tipType", info.tipType);
        putValue("qrCodePayment.tipAmount", Utils.formatAmount(info.tipAmount));
        putValue("qrCodePayment.installments", String.valueOf(info.installments));
        putValue("generic.authenticationRequired", info.authRequired ? "true" : "false");
        if (info.walletPaymentMethodType != null) {
            putValue("walletPaymentMethodType.mnemonic", info.walletPaymentMethodType.mnemonic);
        }
        // A card payment carries the card (and its CVV when asked); an account payment the account.
        if (info.cardId != null) {
            putValue("walletCard.cardUUID", info.cardId);
        }
        if (info.cardCvv != null) {
            putValue("walletCard.cardVerificationValue", info.cardCvv);
        }
        if (info.identificationNumberAccount != null) {
            putValue("account.identificationNumber", info.identificationNumberAccount);
        }
        if (info.bukNumber != null) {
            putValue("account.bukNumber", info.bukNumber);
        }
        if (info.cuotaSeleccionada != null) {
            putValue("installmentPlan.installmentsPayment", String.valueOf(info.cuotaSeleccionada.installmentsPayment));
        }
        putValue("deviceFingerprint.hardwareId", fingerprint.hardwareId);
        putValue("deviceFingerprint.ip", fingerprint.ip);
        putValue("deviceFingerprint.userAgent", fingerprint.userAgent);
        putValue("deviceFingerprint.latitude", fingerprint.latitude);
        putValue("deviceFingerprint.longitude", fingerprint.longitude);
        putValue("deviceFingerprint.deviceModel", fingerprint.deviceModel);
        putValue("deviceFingerprint.deviceName", fingerprint.deviceName);
        putValue("deviceFingerprint.deviceOsName", fingerprint.deviceOsName);
        putValue("deviceFingerprint.deviceOsVersion", fingerprint.deviceOsVersion);
        putValue("deviceFingerprint.deviceOsId", fingerprint.deviceOsId);
    }
}
