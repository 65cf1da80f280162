/*
 * Builds the request for the massiveSelectCondition service, version 1.0. It sends only a body,
 * which carries the generic type text given to the constructor. The metadata and security parts
 * are returned as null. The body is created once in the constructor and returned unchanged by
 * getBody.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SelectConditionRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectCondition";
    public static final String VERSION = "1.0";
    public GenericParamsBuilder body;

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    public SelectConditionRequest(String genericType) {
        GenericParamsBuilder body2 = new GenericParamsBuilder();
        // Registers a String type for the "type" entry at path "/generic/type" on the new builder
        // before its value is stored.
        CommonHelpers.registerType("type", "java.lang.String", body2, "/generic/type");
        body2.putValue("generic.type", genericType);
        this.body = body2;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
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
