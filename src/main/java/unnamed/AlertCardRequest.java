package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Lists the alerts of one card for the user: like the plain notification query, but the card
 * holder's role ("HOLDER" or "ADDITIONAL") goes in the notification's owner. The reply carries
 * the associated and available notifications and the registered e-mail (see
 * NotificationSettingsDecorator).
 */
public class AlertCardRequest extends MessageBuilder {

    public static final String VERSION = "1.0";

    public static final String SERVICE_NAME = "massiveSelectNotificationCardFromUser";

    public Notification body;

    public AlertCardRequest(String customerOperationId, String userId, String role) {
        body = new Notification();
        CustomerOperation customerOperation = new CustomerOperation();
        customerOperation.customerOperationId = customerOperationId;
        body.customerOperation = customerOperation;
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        body.systemUser = systemUser;
        body.owner = role;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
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

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
