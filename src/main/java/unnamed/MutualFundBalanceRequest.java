/*
 * Request for the mutual fund balance service at a fixed version, whose body is a SystemUser
 * carrying only the user id.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class MutualFundBalanceRequest extends MessageBuilder {

    static public final String SERVICE_NAME = "massiveSelectMutualFundBalance";
    static public final String VERSION = "1.5";

    public SystemUser body;

    /**
     * The user object is built once here and exposed through the mutable body field.
     */
    public MutualFundBalanceRequest(String userId) {
        SystemUser body = new SystemUser();
        body.userId = userId;
        this.body = body;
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

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    /**
     * Metadata and security are both null, so this request supplies only a body.
     */
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
