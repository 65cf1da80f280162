/*
 * Builds the receivers book request from four parts fixed at construction. The body wraps the book
 * and the total in MandateBookParams. getMetadata assembles a new builder on each call that merges
 * the operator, channel and feature id sections.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;

/**
 * Request for the receivers book (massiveSelectExtractionMandateBook, version 1.0). The body is the
 * book filter with the total of elements; the metadata carries the executing operator, the channel
 * and the feature id. It has no security section.
 */
public class MassiveSelectExtractionMandateBookRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectExtractionMandateBook";
    public static final String VERSION = "1.0";

    public final MandateBookParams body;
    public final ExecutingOperatorBody executingOperator;
    public final ChannelElement channel;
    public final FeatureIdParams featureIdParams;

    public MassiveSelectExtractionMandateBookRequest(ExtractionMandateBook book, String totalElements,
                                                     ExecutingOperatorBody executingOperator,
                                                     ChannelElement channel, FeatureIdParams featureIdParams) {
        // The body is created once here, so every call to getBody returns the same instance.
        this.body = new MandateBookParams(book, totalElements);
        this.executingOperator = executingOperator;
        this.channel = channel;
        this.featureIdParams = featureIdParams;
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

    @Override
    public JsonBuilderBase getMetadata() {
        // Returns a new anonymous builder on each call, which reads the final fields only when
        // buildJson runs. The operator goes under the key executingOperatorId and the feature id
        // parameters under featureId.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                mergeFrom("executingOperatorId", executingOperator);
                mergeFrom("channel", channel);
                mergeFrom("featureId", featureIdParams);
            }
        };
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
