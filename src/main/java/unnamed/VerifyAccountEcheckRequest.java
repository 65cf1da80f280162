/*
 * Describes one call to the verifyAccountEcheckAndRegistration service for MessageBuilder. The
 * body wraps the given eCheck code in a CustomerOperationRequest3, the version is the constant
 * 1.0, and no metadata or security part is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Wrapper class for /verifyAccountEcheckAndRegistration service request
 */
public class VerifyAccountEcheckRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "verifyAccountEcheckAndRegistration";

    public CustomerOperationRequest3 body;

    public VerifyAccountEcheckRequest(String eCheckCode) {
        body = new CustomerOperationRequest3(eCheckCode);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Null here and in getSecurity, so only the body carries request data.
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
