/*
 * Request message for the massiveSelectStringEntryCatalog service, version 1.1. Its body is the
 * GenericParamsBuilder passed in, and it sends no metadata or security part.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SelectStringEntryCatalogRequest extends MessageBuilder {


    public static final String VERSION = "1.1";

    public static final String SERVICE_NAME = "massiveSelectStringEntryCatalog";

    /**
     * Not final, so the body can be replaced after construction, and getBody returns whatever is
     * set at that moment, possibly null.
     */
    public GenericParamsBuilder body;

    public SelectStringEntryCatalogRequest(GenericParamsBuilder body) {
        this.body = body;
    }

    @Nullable
    @Override
    public JsonBuilderBase getMetadata() {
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

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Nullable
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

}
