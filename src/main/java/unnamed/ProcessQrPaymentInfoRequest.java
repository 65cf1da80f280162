/*
 * Builds the request for the QR payment information service, with metadata made from the request
 * id. The body comes from the scanned QR data, the selected account or card, and the payment
 * amount. The runtime type of the selected item decides whether identificationNumber or cardUuid
 * is filled. setSession adds the access token to the body after construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.virtualWallet.common.AccountsModel;

public class ProcessQrPaymentInfoRequest extends MessageBuilder implements SessionHolder {

    public static final String SERVICE_NAME = "processQrCodePaymentGetInformationByVirtualWallet";
    public static final String VERSION = "1.0";
    public JsonBuilderBase metadata;
    public QrPaymentRequest body;

    public ProcessQrPaymentInfoRequest(String channelId,
                                       String requestId,
                                       QrPaymentInfo qrPaymentInfo,
                                       PromotionalPrice selectedAccount,
                                       String paymentAmount) {
        metadata = new ExecutingOperatorBody(requestId);
        // Both values stay null when selectedAccount is neither an AccountsModel nor a WalletCard,
        // and the body is then built with neither.
        String identificationNumber = null;
        String cardUuid = null;
        if (selectedAccount instanceof AccountsModel) {
            identificationNumber = ((AccountsModel) selectedAccount).identificationNumber;
        }
        if (selectedAccount instanceof WalletCard) {
            cardUuid = ((WalletCard) selectedAccount).cardUUID;
        }
        body = new QrPaymentRequest(channelId,
                qrPaymentInfo.referenceNumber,
                qrPaymentInfo.bankReferenceNumber,
                qrPaymentInfo.totalAmount,
                identificationNumber,
                cardUuid, qrPaymentInfo.authRequired, paymentAmount);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // The request has no security section.
        return null;
    }

    @Override
    public void setSession(AuthToken authToken) {
        // A null token leaves accessToken unchanged. A non-null token must be an AccessToken, or
        // the cast throws ClassCastException.
        if (authToken != null) {
            body.accessToken = ((AccessToken)authToken).accessToken;
        }
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
