/*
 * Request message for service verifyTokenAdhesion, version 1.0. The body wraps the token, the
 * metadata wraps the user id, and there is no security section.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VerifyTokenAdhesionRequest extends MessageBuilder {
    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "verifyTokenAdhesion";

    public TokenRequest body;
    public ExecutingOperatorBody medatada;

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return medatada;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // Returning null means the message carries no security block.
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

    public VerifyTokenAdhesionRequest(String token, String userId) {
        this.body = new TokenRequest(token);
        this.medatada = new ExecutingOperatorBody(userId);
    }
}
