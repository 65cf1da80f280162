/*
 * Describes one call to the singleSelectEftOriginCompanyAdditionalDataPMC service at version 1.0,
 * giving MessageBuilder the supplied body and metadata and a null security section.
 */
package unnamed;

import androidx.annotation.NonNull;

public class EftOriginCompanyAdditionalDataRequest extends MessageBuilder {
    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "singleSelectEftOriginCompanyAdditionalDataPMC";

    /**
     * Both parts are returned exactly as passed in, so a null argument gives a null body or null
     * metadata.
     */
    public EftOriginCompany2 body;
    public ExecutingOperatorBody metadata;

    public EftOriginCompanyAdditionalDataRequest(EftOriginCompany2 body, ExecutingOperatorBody metadata) {
        this.body = body;
        this.metadata = metadata;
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
        return null;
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
