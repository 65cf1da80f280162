package unnamed;

import androidx.annotation.NonNull;

/**
 * Request for the avatars offered in the adhesion; the reply's "avatars" array feeds the avatar
 * step (AdhesionTermsCallback2). It carries an empty body and no metadata or security.
 */
public class ReceiptRequester extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectAvatar";
    public static final String VERSION = "1.0";

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
            }
        };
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
