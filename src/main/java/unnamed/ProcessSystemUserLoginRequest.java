/*
 * Request message for the processSystemUserLogin service at version 3.2, carrying a security
 * header and a body and supplying no metadata.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ProcessSystemUserLoginRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processSystemUserLogin";
    public static final String VERSION = "3.2";

    /**
     * Both parts are public and mutable; the getters return whatever is held at call time,
     * including null.
     */
    public SecurityHeaderRequest2 security;
    public ProcessSystemUserLoginBody body;

    public ProcessSystemUserLoginRequest(SecurityHeaderRequest2 security, ProcessSystemUserLoginBody body) {
        this.security = security;
        this.body = body;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return security;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // No metadata section.
        return null;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
