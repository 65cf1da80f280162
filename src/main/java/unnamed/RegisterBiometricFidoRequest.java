package unnamed;

import androidx.annotation.NonNull;

/**
 * Asks the server for a FIDO registration request for the user (the FIDO family of services, see AuthenticateBiometricFidoRequest). The reply carries generic.id, generic.challengeId and generic.requestRegisterFido.
 */
public class RegisterBiometricFidoRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "processRegistrationRequestBiometricFido";
    public static final String VERSION = "1.0";
    public final JsonBuilderBase body;

    public RegisterBiometricFidoRequest(final String userName) {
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
        // Like the other FIDO requests, no metadata or security section is sent.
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
