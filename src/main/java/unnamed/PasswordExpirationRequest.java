/*
 * Describes one service request with a fixed service name and version, a body built from an alias
 * and an enable flag, and no metadata or security sections.
 */
package unnamed;

import androidx.annotation.NonNull;

public class PasswordExpirationRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "modifySystemUserPreferencesPasswordExpiration";
    public static final String VERSION = "1.1";

    /**
     * Built in the constructor but public and mutable, so getBody returns whatever it holds at
     * call time.
     */
    public AliasNotificationRequest body;

    public PasswordExpirationRequest(final String alias, final boolean enable){
        body = new AliasNotificationRequest(alias,  enable);
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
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
