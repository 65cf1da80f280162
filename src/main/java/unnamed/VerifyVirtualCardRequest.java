/*
 * Describes the verifyVirtualCardSaetaBelongsCustomer service request at version 1.0, whose body
 * pairs a user id with a device id and which sends no metadata or security part.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VerifyVirtualCardRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "verifyVirtualCardSaetaBelongsCustomer";
    public final JsonBuilderBase body;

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

    public VerifyVirtualCardRequest(final String userId, final String deviceId) {
        // The anonymous builder captures userId and deviceId, writing them only when buildJson is
        // called.
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // Keys are passed as dotted paths; how they are laid out in the JSON is up to
                // putValue.
                this.putValue("systemUser.userId", userId);
                this.putValue("virtualCard.device.sDeviceId", deviceId);
            }
        };
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Null for both metadata and security, so only the body is sent.
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
