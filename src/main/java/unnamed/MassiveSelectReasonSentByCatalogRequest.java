/*
 * Request message for the massiveSelectReasonSentByCatalog service, version 1.0. Its body carries
 * one JSON array of reason entries, and it sends no metadata or security section.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectReasonSentByCatalogRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectReasonSentByCatalog";
    public static final String VERSION = "1.0";
    public JsonBuilderBase body;

    public MassiveSelectReasonSentByCatalogRequest(JsonArray reasonSents) {
        // The anonymous builder captures the array and writes it under reasonSents only when
        // buildJson runs, not at construction.
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("reasonSents", reasonSents);
            }
        };
    }


    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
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
