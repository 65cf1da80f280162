package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the FIDO authenticators registered to a user name; the reply lists them under
 * biometricData.authenticators. The service name is not given by the tree: it follows the
 * neighbouring BiometricFido services.
 */
public class AuthenticatorsRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "selectCustomerAuthenticatorsBiometricFido";
    public static final String VERSION = "1.0";
    public final JsonBuilderBase body;

    public AuthenticatorsRequest(final String userName) {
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
