package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

/**
 * Request that sets the customer's new telephone-banking key (RF.19.00). The key the user typed
 * goes at generic.key as a string, like the other key requests; metadata and security are sent
 * as passed.
 */
public class GenerateTokenRequest extends ServiceRequest2 {

    public static final String SERVICE_NAME = "processTelephoneKeyGeneration";
    public static final String VERSION = "1.0";

    public GenericParamsBuilder body;
    public FeatureIdParams metadata;
    public SecurityHeader security;

    public GenerateTokenRequest(SecurityHeader securityHeader, FeatureIdParams metadataParams, String key) {
        body = new GenericParamsBuilder().setKey(key);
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
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
