/*
 * Builds the massiveSelectQrCodePaymentInstallmentsFinancing request, version 1.0: the body merges
 * a qrCodePayment section, a Bearer wallet token and a deviceFingerprint section. The access token
 * comes from the constructor and can be replaced through setSession before the body is built; the
 * security and metadata builders are null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class QrCodePaymentInstallmentsRequest extends MessageBuilder implements SessionHolder {
    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "massiveSelectQrCodePaymentInstallmentsFinancing";
    public static final String TOKEN_TYPE = "Bearer";


    public final String qr;

    /**
     * Not final because setSession overwrites it with the current session token.
     */
    public String accessToken;

    public final String cardId;
    public final Double amount;
    /**
     * Must be non-null by the time the body is built, since every fingerprint field is read from
     * it without a check.
     */
    public final DeviceFingerprint deviceFingerprint;

    public QrCodePaymentInstallmentsRequest(String qr, String cardId, Double amount, String accessToken, DeviceFingerprint deviceFingerprint) {
        this.accessToken = accessToken;
        this.qr = qr;
        this.cardId = cardId;
        this.amount = amount;
        this.deviceFingerprint = deviceFingerprint;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {

                mergeFrom("qrCodePayment",
                        new JsonBuilderBase() {
                            @Override
                            public void buildJson() {
                                // putValue is called for the QR value in every case, whereas the
                                // card id and amount below are added only when they are non-null.
                                putValue("qrCodePayment.value", qr);

                                if (cardId != null)
                                    putValue("qrCodePayment.paymentMethod.cardIdentification", cardId);

                                // The amount goes through Utils.formatAmount rather than being
                                // written as a raw Double.
                                if (amount != null)
                                    putValue("qrCodePayment.amount", Utils.formatAmount(amount));
                            }
                        }
                );

                putValue("walletToken.tokenType", TOKEN_TYPE);
                // Reads accessToken at build time, so a token set by setSession before buildJson
                // runs is the one sent.
                putValue("walletToken.accessToken", accessToken);

                mergeFrom("deviceFingerprint", new JsonBuilderBase() {
                    @Override
                    public void buildJson() {
                        // Copies each fingerprint attribute one to one under the deviceFingerprint
                        // prefix; a new fingerprint field needs its own line here to be sent.
                        putValue("deviceFingerprint.celltowerId", deviceFingerprint.celltowerId);
                        putValue("deviceFingerprint.deviceInfo", deviceFingerprint.deviceInfo);
                        putValue("deviceFingerprint.deviceModel", deviceFingerprint.deviceModel);
                        putValue("deviceFingerprint.deviceName", deviceFingerprint.deviceName);
                        putValue("deviceFingerprint.deviceOsId", deviceFingerprint.deviceOsId);
                        putValue("deviceFingerprint.deviceOsName", deviceFingerprint.deviceOsName);
                        putValue("deviceFingerprint.deviceOsVersion", deviceFingerprint.deviceOsVersion);
                        putValue("deviceFingerprint.stampDateTime", deviceFingerprint.stampDateTime);
                        putValue("deviceFingerprint.hardwareId", deviceFingerprint.hardwareId);
                        putValue("deviceFingerprint.ip", deviceFingerprint.ip);
                        putValue("deviceFingerprint.isCompromised", deviceFingerprint.isCompromised);
                        putValue("deviceFingerprint.isEmulator", deviceFingerprint.isEmulator);
                        putValue("deviceFingerprint.language", deviceFingerprint.language);
                        putValue("deviceFingerprint.latitude", deviceFingerprint.latitude);
                        putValue("deviceFingerprint.localizationAreaid", deviceFingerprint.localizationAreaid);
                        putValue("deviceFingerprint.longitude", deviceFingerprint.longitude);
                        putValue("deviceFingerprint.userAgent", deviceFingerprint.userAgent);
                        putValue("deviceFingerprint.wifiSsid", deviceFingerprint.wifiSsid);
                    }
                });

            }
        };
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public void setSession(AuthToken authToken) {
        // A null token keeps the current one; a non-null token must be an AccessToken, otherwise
        // the cast throws ClassCastException.
        if (authToken != null)
            accessToken = ((AccessToken) authToken).accessToken;
    }
}
