/*
 * Builds a request for the service named by SERVICE_NAME at VERSION. Its body is a
 * CustomerChannelParams made from the application, operator and platform ids, and getMetadata and
 * getSecurity both return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SystemUserByIdentificationRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectSystemUserByIdentification";
    public static final String VERSION = "1.0";

    public CustomerChannelParams body;

    public SystemUserByIdentificationRequest(String applicationId, String operatorId, String platformId) {
        this.body = new CustomerChannelParams(applicationId, operatorId, platformId);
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
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
