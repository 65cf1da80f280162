/*
 * Describes a massiveSelectMeansShipping service call, version 1.0, whose body is a SystemUser
 * that carries only the logged user's id; it sends no metadata or security section.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class MassiveSelectMeansShippingRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectMeansShipping";
    public static final String VERSION = "1.0";
    public SystemUser body;

    public MassiveSelectMeansShippingRequest(String loggedUser) {
        SystemUser user = new SystemUser();
        user.userId = loggedUser;
        this.body = user;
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
    @NonNull
    public String getVersion() {
        // Returns a literal equal to VERSION rather than the constant, so both must be changed
        // together; getServiceName does the same with SERVICE_NAME.
        return "1.0";
    }

    @Override
    @NonNull
    public String getServiceName() {
        return "massiveSelectMeansShipping";
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
