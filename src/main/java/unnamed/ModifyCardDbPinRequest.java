/*
 * Describes the modifyCardDbPinBanelco service call, version 1.0, for MessageBuilder. The body is
 * built from the owner id, while the metadata and security header are stored as given and returned
 * by the matching getters.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class ModifyCardDbPinRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "modifyCardDbPinBanelco";

    public ModifyCardBody body;
    public FeatureIdParams metadata;
    public SecurityHeader security;


    public ModifyCardDbPinRequest(FeatureIdParams metadataParams, String owner_id, SecurityHeader securityHeader) {
        // A new ModifyCardBody is created for each request from owner_id; the other two arguments
        // are kept by reference, null included.
        body = new ModifyCardBody(owner_id);
        metadata = metadataParams;
        security = securityHeader;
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
        return security;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
