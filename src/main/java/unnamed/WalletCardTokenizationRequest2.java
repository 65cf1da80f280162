/*
 * Builds the request for the processWalletCardTokenization service, version 1.0, with a body but
 * no security or metadata section, since both of those getters return null. The body carries a
 * Bearer wallet token, the CVV, the card brand, bank, product type and operation id, plus a merged
 * deviceFingerprint block. setSession can replace the access token after construction. The body
 * builder reads the fields when its buildJson runs, so the token sent is the one in effect at that
 * moment.
 */
package unnamed;

import androidx.annotation.NonNull;

public class WalletCardTokenizationRequest2 extends MessageBuilder implements SessionHolder
{
    public static final String TOKEN_TYPE   = "Bearer";
    public static final String VERSION      = "1.0";
    public static final String SERVICE_NAME = "processWalletCardTokenization";

    /**
     * Not final, because setSession overwrites it.
     */
    public        String                       accessToken;
    public        WalletCard                   walletCard;
    public  final DeviceFingerprint            deviceFingerprint;
    public  final String                       cvv;

    public WalletCardTokenizationRequest2 (WalletCard walletCard, DeviceFingerprint deviceFingerprint, String accessToken, String cvv) {
        this.accessToken       = accessToken;
        this.walletCard        = walletCard;
        this.deviceFingerprint = deviceFingerprint;
        this.cvv               = cvv;
    }

    /**
     * A null token is ignored and the constructor's token stays. A non-null token must be an
     * AccessToken, or the cast throws ClassCastException.
     */
    @Override
    public void setSession(AuthToken token) {
        if (token != null) {
            this.accessToken = ((AccessToken) token).accessToken;
        }
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        // Returns a new builder on each call. walletCard, its cardBrand and productType, and
        // deviceFingerprint must be non-null when buildJson runs, or reading their fields throws
        // NullPointerException.
        return new JsonBuilderBase() {
            @Override
            public void buildJson () {
                putValue("walletToken.tokenType", TOKEN_TYPE);
                // accessToken is read from the enclosing request at build time, not copied when
                // getBody is called.
                putValue("walletToken.accessToken", accessToken);

                putValue("generic.cardVerificationValue", cvv);

                putValue("brand.mnemonic", walletCard.cardBrand.mnemonic);

                putValue("bank.shortDesc", walletCard.bank);

                putValue("customerOperation.subproduct.product.productType.mnemonic", walletCard.productType.mnemonic);
                putValue("customerOperation.operationId", walletCard.operationId);

                // The fingerprint fields are built by a nested builder and merged under the name
                // deviceFingerprint, and each of its keys already carries the deviceFingerprint
                // prefix.
                mergeFrom("deviceFingerprint", new JsonBuilderBase() {
                    @Override
                    public void buildJson() {
                        putValue("deviceFingerprint.celltowerId",        deviceFingerprint.celltowerId);
                        putValue("deviceFingerprint.deviceInfo",         deviceFingerprint.deviceInfo);
                        putValue("deviceFingerprint.deviceModel",        deviceFingerprint.deviceModel);
                        putValue("deviceFingerprint.deviceName",         deviceFingerprint.deviceName);
                        putValue("deviceFingerprint.deviceOsId",         deviceFingerprint.deviceOsId);
                        putValue("deviceFingerprint.deviceOsName",       deviceFingerprint.deviceOsName);
                        putValue("deviceFingerprint.deviceOsVersion",    deviceFingerprint.deviceOsVersion);
                        putValue("deviceFingerprint.stampDateTime",      deviceFingerprint.stampDateTime);
                        putValue("deviceFingerprint.hardwareId",         deviceFingerprint.hardwareId);
                        putValue("deviceFingerprint.ip",                 deviceFingerprint.ip);
                        putValue("deviceFingerprint.isCompromised",      deviceFingerprint.isCompromised);
                        putValue("deviceFingerprint.isEmulator",         deviceFingerprint.isEmulator);
                        putValue("deviceFingerprint.language",           deviceFingerprint.language);
                        putValue("deviceFingerprint.latitude",           deviceFingerprint.latitude);
                        putValue("deviceFingerprint.localizationAreaid", deviceFingerprint.localizationAreaid);
                        putValue("deviceFingerprint.longitude",          deviceFingerprint.longitude);
                        putValue("deviceFingerprint.userAgent",          deviceFingerprint.userAgent);
                        putValue("deviceFingerprint.wifiSsid",           deviceFingerprint.wifiSsid);
                    }
                });
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName () {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion () {
        return VERSION;
    }
}
