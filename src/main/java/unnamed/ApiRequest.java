package unnamed;

/**
 * One banking-server message before it is sent: service name and version, the channel it goes out
 * on, and the builders of its three parts (body, metadata, security). MessageBuilder fills it, and
 * some callers fill the fields directly. A part left null is sent as the default part
 * (DefaultRequestParams).
 */
public class ApiRequest {
    public String serviceName;
    public String version;
    public String channel;
    public JsonBuilderBase body;
    public JsonBuilderBase metadata;
    public JsonBuilderBase security;

    /**
     * The metadata builder. A request without one gets the default part, kept in metadata so
     * that values put into it (featureId) are sent.
     */
    public JsonBuilderBase getMetadataBuilder() {
        if (this.metadata == null) {
            this.metadata = new DefaultRequestParams(this);
        }
        return this.metadata;
    }

    public JsonBuilderBase getMetaData() {
        return getMetadataBuilder();
    }
}
