package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Request for the basic individual data of the logged user (the "basicIndividualData" the rescue
 * screen stores under us.basicIndividualData). The body carries only the system user id; no
 * metadata or security section is sent.
 */
public class FinPersSequenceSelect extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectBasicIndividualData";
    public static final String VERSION = "1.0";
    public SystemUser body;

    public FinPersSequenceSelect(String systemUserId) {
        SystemUser user = new SystemUser();
        user.userId = systemUserId;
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
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }
}
