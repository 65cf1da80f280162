package ar.bramevan.custom.saludTraditum.data;

import androidx.annotation.NonNull;

import unnamed.JsonBuilderBase;
import unnamed.MessageBuilder;

/**
 * Request for the health-portal single sign-on token of a user. The reply carries the portal URL
 * under token.value. force asks for a new token instead of the current one.
 */
public class TokenRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processTokenToSaludTraditum";
    public static final String VERSION = "1.0";
    public final JsonBuilderBase body;

    public TokenRequest(final String userId, final boolean force) {
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("systemUser.userId", userId);
                putValue("generic.force", force);
            }
        };
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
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
