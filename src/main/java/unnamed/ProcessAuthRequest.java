/*
 * Request message for the authentication-and-unlock service named by SERVICE_NAME, at version 1.0.
 * It takes a prebuilt CustomerAuthenticationRequest body and an ExecutingOperatorBody metadata
 * from the caller and returns them unchanged. Security is always null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ProcessAuthRequest extends MessageBuilder {
    public CustomerAuthenticationRequest body;
    public ExecutingOperatorBody metadata;

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "processAuthenticationUserAndUnlockingAndNotify";

    public ProcessAuthRequest(CustomerAuthenticationRequest body, ExecutingOperatorBody metadata) {
        this.body = body;
        this.metadata = metadata;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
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
