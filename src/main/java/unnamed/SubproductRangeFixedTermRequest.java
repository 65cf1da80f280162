/*
 * Request message for the massiveSelectSubproductRangeFixedTerm service, version 1.2. Its body
 * carries a user id and a generic trnValue string parameter, and it has no security or metadata
 * section.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SubproductRangeFixedTermRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectSubproductRangeFixedTerm";
    public static final String VERSION = "1.2";
    public SystemUserRequest2 body;

    public SubproductRangeFixedTermRequest(String userId, String trnValue) {
        // The body is built once, and getBody returns this same object, so later changes to
        // body.userId or body.generic show up in what getBody returns.
        SystemUserRequest2 requestBody = new SystemUserRequest2();
        this.body = requestBody;
        requestBody.userId = userId;
        GenericParamsBuilder genericParamsBuilder = new GenericParamsBuilder();
        genericParamsBuilder.setStringParam("trnValue", trnValue);
        this.body.generic = genericParamsBuilder;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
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
