/*
 * Describes the request for the processAuthenticationBiometricFido service, version 1.0. Its body
 * carries only the user name under generic.idUserName, and it has no metadata or security section,
 * so both return null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AuthenticateBiometricFidoRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "processAuthenticationBiometricFido";
    public static final String VERSION = "1.0";
    public final JsonBuilderBase body;

    public AuthenticateBiometricFidoRequest(final String userName) {
        // The user name is captured now but written only when buildJson runs, so every build
        // writes the same value.
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("generic.idUserName", userName);
            }
        };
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
