package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Asks for the rewards points of the logged user (RF-17-00); the reply's totalPoints.availablePoints
 * is what the rewards screen shows. A user not enrolled in the rewards program gets the
 * CUSTOMER_NOT_EXISTS error. No metadata or security section.
 */
public class TotalPointsRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectTotalPoints";
    public static final String VERSION = "1.0";
    public SystemUser body;

    public TotalPointsRequest(String systemUserId) {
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
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
