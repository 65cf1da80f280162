/*
 * Builds the request message for the massiveSelectCompanyCategorySubPMC service, version 1.0. It
 * fills a body with the given category code and creates metadata from the message id. The
 * MessageBuilder overrides then return these builders.
 */
package unnamed;

import androidx.annotation.NonNull;

public class CompanyCategoryRequest extends MessageBuilder{

    public static final String SERVICE_NAME = "massiveSelectCompanyCategorySubPMC";
    public static final String VERSION = "1.0";

    public CompanyCategoryRequest2 body;
    public ExecutingOperatorBody metadata;

    public CompanyCategoryRequest(String messageId, String code){

        body = new CompanyCategoryRequest2();
        // The code is stored under the dotted key companyCategory.code and is the only body value
        // set.
        body.putValue("companyCategory.code", code);

        metadata = new ExecutingOperatorBody(messageId);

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
        // This request supplies no security builder.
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
