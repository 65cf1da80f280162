/*
 * Wraps a Notification as the body of a request to the "insertNotificationToUser" service, version
 * "1.0"; the MessageBuilder base reads name, version and body through these overridden getters.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Notification;

public class InsertNotificationService extends MessageBuilder {
    public static final String SERVICE_NAME = "insertNotificationToUser";
    public static final String VERSION = "1.0";
    public Notification body;

    public InsertNotificationService(Notification body) {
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

    @Override
    public JsonBuilderBase getMetadata() {
        // No metadata or security part is supplied; both getters return null.
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
