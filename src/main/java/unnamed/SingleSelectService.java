/*
 * Describes a call of the singleSelectBasicIndividualDataAndCuit service, version 1.0, identified
 * by one user id; security and metadata are null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class SingleSelectService extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectBasicIndividualDataAndCuit";
    public static final String VERSION = "1.0";

    /**
     * Serves directly as the request body: getBody returns this SystemUser, whose userId is the
     * one given to the constructor. The field is not final, so reassigning it changes what getBody
     * returns.
     */
    public SystemUser systemUser;

    public SingleSelectService(String userId) {
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        this.systemUser = systemUser;
    }

    @Nullable
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Nullable
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }


    @Override
    public JsonBuilderBase getBody() {
        return systemUser;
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
