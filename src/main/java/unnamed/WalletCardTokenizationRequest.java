/*
 * Request message for the processWalletCardListTokenization service, version 1.0. It holds an
 * access token, a device fingerprint and a CardsJsonHolder built from the card list. getBody
 * returns a new JSON builder on each call. That builder writes the token fields and a fixed card
 * verification value, merges the fingerprint fields under "deviceFingerprint", and merges the
 * credit and debit card JSON only when present. Metadata and security sections are null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Solicitud al servicio de tokenización de la lista de tarjetas de la billetera.
 */
public class WalletCardTokenizationRequest extends MessageBuilder implements SessionHolder {

    public static final String SERVICE_NAME = "processWalletCardListTokenization";
    public static final String VERSION = "1.0";
    public static final String TOKEN_TYPE = "Bearer";
    /**
     * Not final, because setSession can replace the token after construction.
     */
    public String accessToken;
    public final DeviceFingerprint deviceFingerprint;
    public final CardsJsonHolder bodyWalletCards;

    public WalletCardTokenizationRequest(List<WalletCard> walletCardList, DeviceFingerprint deviceFingerprint, String accessToken) {
        this.accessToken = accessToken;
        this.deviceFingerprint = deviceFingerprint;
        // Converts the card list into separate credit and debit JSON once, at construction.
        this.bodyWalletCards = new CardsJsonHolder(walletCardList);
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
    public void setSession(AuthToken auth) {
        // A null auth keeps the current token. An auth that is not an AccessToken throws
        // ClassCastException.
        if (auth != null) {
            this.accessToken = ((AccessToken) auth).accessToken;
        }
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        // The builder reads accessToken and the other fields only when buildJson runs. The body
        // therefore uses the token from the latest setSession call before building, not the value
        // present when getBody was called.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("walletToken.tokenType", TOKEN_TYPE);
                putValue("walletToken.accessToken", accessToken);
                putValue("generic.cardVerificationValue", "123");
                // The nested builder groups every fingerprint field into a single
                // "deviceFingerprint" merge.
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
                // Card groups whose JSON is null are omitted from the body rather than sent empty.
                if (bodyWalletCards.creditCardsJson != null) {
                    mergeFrom("creditCards", bodyWalletCards.creditCardsJson);
                }
                if (bodyWalletCards.debitCardsJson != null) {
                    // Debit cards are merged under the key "cardDbs", unlike credit cards, which
                    // use "creditCards".
                    mergeFrom("cardDbs", bodyWalletCards.debitCardsJson);
                }
            }
        };
    }


}
