/*
 * Request description for the massiveSelectExtractionMandate service at version 1.0, carrying a
 * SystemUser as its body and feature-id parameters as its metadata; the getters hand these stored
 * parts back through the ServiceRequest2 contract.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class MassiveSelectExtractionMandate extends ServiceRequest2 {

    public static final String SERVICE_NAME = "massiveSelectExtractionMandate";
    public static final String VERSION = "1.0";
    public SystemUser body;
    public FeatureIdParams metadata;

    public MassiveSelectExtractionMandate(SystemUser body, FeatureIdParams metadata) {
        this.body = body;
        this.metadata = metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // No security part is supplied for this request.
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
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
