/*
 * Request message for the processCustomerArchivedAuthenticatorBiometricFido service, version 1.0.
 * Its body carries only the given authenticator id, and it sends no security or metadata sections.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AuthenticatorBiometricFidoRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "processCustomerArchivedAuthenticatorBiometricFido";
    public static final String VERSION = "1.0";

    public final JsonBuilderBase body;

    public AuthenticatorBiometricFidoRequest(String authenticatorId) {

        // The body builder is created once and captures authenticatorId, so every getBody call
        // returns this same instance holding that id.
        body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                this.putValue("generic.authenticatorId", authenticatorId);
            }
        };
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

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }
}
