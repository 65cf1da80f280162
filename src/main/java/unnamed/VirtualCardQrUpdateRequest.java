/*
 * Builds the request for a virtual card QR update service. The body carries the device id and card
 * number, and both metadata and security are null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VirtualCardQrUpdateRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "processVirtualCardSaetaUpdateQRToCustomer";

    public static final String VERSION = "1.0";

    public final JsonBuilderBase body;

    public VirtualCardQrUpdateRequest(String deviceId, String cardNumber) {
        // The body builder is created once here and captures deviceId and cardNumber. Its keys use
        // dotted paths, and the values are written only when buildJson runs.
        body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("virtualCard.device.sDeviceId", deviceId);
                putValue("virtualCard.cardNumber", cardNumber);
                // The invokedFrom entry is always the fixed value FROM_APP.
                putValue("generic.invokedFrom", "FROM_APP");
            }
        };
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Returns null, so no metadata builder is supplied, unlike the loan request, which sends
        // an operator id.
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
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
