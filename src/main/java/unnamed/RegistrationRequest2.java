package unnamed;

import androidx.annotation.NonNull;

/**
 * Sends the FIDO client's registration response back with the id and challenge of the registration request. The reply carries generic.registrationConfirmationFido, responseCodeFido and responsemessageFido.
 */
public class RegistrationRequest2 extends MessageBuilder {

    public static final String SERVICE_NAME = "processRegistrationBiometricFido";
    public static final String VERSION = "1.0";
    public final JsonBuilderBase body;

    public RegistrationRequest2(final String id, final String registrationResponseFido, final String challengeId, final String userName,
                                final String flow, final boolean isLastAttempt) {
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("generic.id", id);
                putValue("generic.registrationResponseFido", registrationResponseFido);
                putValue("generic.challengeId", challengeId);
                putValue("generic.idUserName", userName);
                putValue("generic.flow", flow);
                putValue("generic.isLastAttempt", String.valueOf(isLastAttempt));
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
