/*
 * Message for the deleteExtractionMandate service, version 1.0. The ExtractionMandate is the body
 * and FeatureIdParams the metadata, and the MessageBuilder getters return both exactly as given.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.ExtractionMandate;

public class DeleteExtractionMandateRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "deleteExtractionMandate";
    public static final String VERSION = "1.0";
    public ExtractionMandate body;
    public FeatureIdParams metadata;

    public DeleteExtractionMandateRequest(ExtractionMandate body, FeatureIdParams metadata) {
        this.body = body;
        this.metadata = metadata;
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

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    /**
     * Returns null, so this request supplies no security section.
     */
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
