/*
 * Describes one call to the insertExtractionMandateBook service, version 1.0, for the
 * MessageBuilder base. The body, metadata and security header are stored as given and returned by
 * the matching getters, while the service name and version are constants.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class InsertExtractionMandateBookRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "insertExtractionMandateBook";
    public static final String VERSION = "1.0";

    public ExtractionMandateBook body;
    public FeatureIdParams metadata;
    public SecurityHeader security;

    /**
     * Parameters come in security, body, metadata order, and none are checked for null.
     */
    public InsertExtractionMandateBookRequest(SecurityHeader security, ExtractionMandateBook body, FeatureIdParams metadata) {
        this.body = body;
        this.metadata = metadata;
        this.security = security;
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

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }
}
