/*
 * Request message for the "deleteExtractionMandateBook" service at version "1.0". The mandate book
 * is sent as the body, the feature id parameters as metadata, and no security part.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;

public class DeleteExtractionMandateBookRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "deleteExtractionMandateBook";
    public static final String VERSION = "1.0";

    /**
     * Both parts are kept as given, so a null argument comes back as-is from the matching getter.
     */
    public DeleteExtractionMandateBookRequest(ExtractionMandateBook extractionMandateBook, FeatureIdParams featureIdParams) {
        this.body = extractionMandateBook;
        this.metadata = featureIdParams;
    }

    /* Metadata and body variables. */

    public ExtractionMandateBook body;
    public FeatureIdParams metadata;


    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    /**
     * No security part is supplied for this service.
     */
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
