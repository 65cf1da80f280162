/*
 * Request message for the massiveSelectAccountDebitForTransfer service at version 2.0. Its body is
 * a SystemUserRequest built once in the constructor from the JSON data array, CUIT and user id.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectAccountDebitForTransfer extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectAccountDebitForTransfer";
    public static final String VERSION = "2.0";
    public SystemUserRequest body;

    public MassiveSelectAccountDebitForTransfer(JsonArray data, String cuit, String userId) {
        body = new SystemUserRequest(data, cuit, userId);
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
        return body;
    }

    /**
     * No metadata or security section is supplied; both getters return null.
     */
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
