/*
 * Remote request whose service name and version select the operation. The SystemUser is wrapped
 * once, at construction, in a SystemUserHolder that serves as the body. Security and metadata are
 * returned as null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

// Requests SystemUser Exists in remote services.
public class VerifySystemUserExistsRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "verifySystemUserExistsByIdsInProfiling";
    public static final String VERSION = "1.0";
    /**
     * Public and non-final, so it can be replaced after construction and getBody returns whatever
     * it holds at that moment.
     */
    public SystemUserHolder body;

    public VerifySystemUserExistsRequest(SystemUser systemUser) {
        this.body = new SystemUserHolder(systemUser);
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getVersion() {
        // Returns a literal equal to VERSION; changing one requires changing the other.
        return "1.0";
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getBody() {
        return this.body;
    }
}
