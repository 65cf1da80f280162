/*
 * Request message for the massiveSelectCustomerOperationQuantity service at version 1.0, whose
 * body is a SystemUser carrying only an identifier.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class MassiveSelectCustomerOperationQuantity extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectCustomerOperationQuantity";
    public static final String VERSION = "1.0";
    public SystemUser systemUser;

    public MassiveSelectCustomerOperationQuantity(String cuit) {
        systemUser = new SystemUser();
        // The CUIT passed in is stored in the userId field; no other SystemUser field is set here.
        systemUser.userId = cuit;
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
        return systemUser;
    }

    /**
     * Metadata and security are absent and return null, typed as BaseRequest here.
     */
    @Override
    public BaseRequest getMetadata() {
        return null;
    }

    @Override
    public BaseRequest getSecurity() {
        return null;
    }

}
