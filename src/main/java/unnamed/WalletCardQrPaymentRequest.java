/*
 * Request for the wallet card and QR payment service that sends a QR value, a bearer access token,
 * a user id and a device fingerprint. getBody returns a builder that reads these fields only when
 * it builds, so a token replaced through setSession before the body is built is the one written.
 * Metadata and security are null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class WalletCardQrPaymentRequest extends MessageBuilder implements SessionHolder {

    static public final String SERVICE_NAME = "massiveSelectWalletCardAndQrCodePayment";
    static public final String VERSION = "1.5";

    /**
     * Fixed token type written beside the access token in every body.
     */
    public static final String TOKEN_TYPE = "Bearer";

    public final String qr;
    /**
     * Not final because setSession may replace it after construction.
     */
    public String accessToken;
    public final String userId;
    public final DeviceFingerprint deviceFingerprint;

    public WalletCardQrPaymentRequest(String qr, String accessToken, String userId, DeviceFingerprint deviceFingerprint) {
        this.accessToken = accessToken;
        this.qr = qr;
        this.userId = userId;
        this.deviceFingerprint = deviceFingerprint;
    }

    @Override
    public void setSession(AuthToken auth) {
        // A null token leaves the current one in place; any other token must be an AccessToken for
        // the cast.
        if (auth != null){
            this.accessToken = ((AccessToken) auth).accessToken;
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

    @Override
    public JsonBuilderBase getBody() {
        // A new anonymous builder is returned on each call; it captures this request rather than
        // copies of its values.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // Keys are dotted paths; for example walletToken.tokenType always carries Bearer
                // beside the access token.
                putValue("qrCodePayment.value", qr);
                putValue("walletToken.tokenType", TOKEN_TYPE);
                putValue("walletToken.accessToken", accessToken);
                putValue("systemUser.userId", userId);
                // The fingerprint fields are built by a nested builder merged under the
                // deviceFingerprint name, so deviceFingerprint must be non-null when the body is
                // built.
                mergeFrom("deviceFingerprint", new JsonBuilderBase() {
                    @Override
                    public void buildJson() {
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
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
