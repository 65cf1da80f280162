/*
 * Builds the verifyLimitTimeToOperate service request at version 1.0. Its body is the caller's
 * parameter builder, and it has no security or metadata sections.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LimitTimeVerificationRequest extends MessageBuilder {


    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "verifyLimitTimeToOperate";

    public GenericParamsBuilder body;

    /**
     * The same builder instance is returned by getBody, so changes made to it after construction
     * appear in the request.
     */
    public LimitTimeVerificationRequest(GenericParamsBuilder params) {
        this.body = params;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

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
}
