/*
 * Builds the request that deletes one notification of a user. The constructor nests the customer
 * operation id and the user id as objects inside a Notification, next to the notification id.
 * getBody hands that Notification to the sending code as the JSON body, the version and service
 * name pick the service, and no metadata or security section is attached.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.Notification;
import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Removes one alert of the user: the notification by its id, on the product's customer operation.
 */
public class RemoveAlertsRequest extends MessageBuilder {

    public static final String VERSION = "1.0";

    public static final String SERVICE_NAME = "deleteNotificationFromUser";

    public Notification body;

    /**
     * No argument is checked, so a null id is stored as it is. Both nested objects are created on
     * every call, so the body always carries customerOperation and systemUser.
     */
    public RemoveAlertsRequest(String customerOperationId, String notificationId, String userId) {
        body = new Notification();
        CustomerOperation customerOperation = new CustomerOperation();
        customerOperation.customerOperationId = customerOperationId;
        body.customerOperation = customerOperation;
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        body.systemUser = systemUser;
        body.notificationId = notificationId;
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
