/*
 * Message for the insertSystemUserSignTermsAndCondForECheck service, version 1.1. Its body is a
 * generic parameter builder that holds a terms-and-conditions version string, its metadata is the
 * executing operator, and it has no security section.
 */
package unnamed;

import androidx.annotation.NonNull;

public class InsertTermsAndConditionsRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "insertSystemUserSignTermsAndCondForECheck";
    public static final String VERSION = "1.1";
    public GenericParamsBuilder body;
    public ExecutingOperatorBody metadata;

    public InsertTermsAndConditionsRequest(String termsVersion, ExecutingOperatorBody metadata) {
        GenericParamsBuilder genericParams = new GenericParamsBuilder();
        // Records java.lang.String as the type for the /generic/sTermsAndConditionsVersion path
        // before the value is put under the matching dotted key
        // generic.sTermsAndConditionsVersion.
        CommonHelpers.sendErrorPayload("type", "java.lang.String", genericParams, "/generic/sTermsAndConditionsVersion");
        genericParams.putValue("generic.sTermsAndConditionsVersion", termsVersion);
        this.body = genericParams;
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

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
