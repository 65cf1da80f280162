/*
 * Builds the request for processAuthenticationResponseBiometricFido, version 1.0. The constructor
 * captures its six arguments in an anonymous JsonBuilderBase, and getBody hands that builder to
 * MessageBuilder. When buildJson runs, it writes each value under its generic.* key. The arguments
 * are final captured parameters, so every call to buildJson writes the same six pairs.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Sends the FIDO client's authentication response with the request it answers (processAuthenticationBiometricFido gave both). The reply carries generic.authenticationResponseFido, responseCodeFido and responsemessageFido.
 */
public class FidoAuthenticationRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "processAuthenticationResponseBiometricFido";
    public static final String VERSION = "1.0";
    public final JsonBuilderBase body;

    public FidoAuthenticationRequest(final String authenticationRequestFido, final String authenticationRequestId, final String authenticationResponseFido,
                                     final String userName, final String flow, final boolean isLastAttempt) {
        // The builder is created once per request and holds no state of its own; it reads the
        // constructor's parameters whenever buildJson is called.
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("generic.authenticationRequestFido", authenticationRequestFido);
                putValue("generic.authenticationRequestId", authenticationRequestId);
                putValue("generic.authenticationResponseFido", authenticationResponseFido);
                putValue("generic.idUserName", userName);
                putValue("generic.flow", flow);
                // The flag is sent as the text "true" or "false", not as a JSON boolean, so
                // isLastAttempt=true becomes the string "true".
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
