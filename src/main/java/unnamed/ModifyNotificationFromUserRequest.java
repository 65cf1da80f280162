/*
 * Request message for the modifyNotificationFromUser service, version 1.0. It uses the given
 * Notification itself as the body, which requires Notification to be a JsonBuilderBase. Metadata
 * and security are null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Notification;

public class ModifyNotificationFromUserRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "modifyNotificationFromUser";
    public static final String VERSION = "1.0";
    public Notification body;

    public ModifyNotificationFromUserRequest(Notification notification){
        // Stored by reference, so changes made to the notification before serialization show up in
        // the request.
        this.body = notification;
    }


    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
