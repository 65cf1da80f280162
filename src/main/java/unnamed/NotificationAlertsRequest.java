/*
 * Builds the request for "processNotificationAlertsFromUser", version "1.2". Its only section is a
 * body that wraps the alerts and the shipping means; metadata and security are both left null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.MeansShipping;

public class NotificationAlertsRequest extends MessageBuilder {

    /**
     * Filled by the constructor and returned as is by getBody.
     */
    public ShipmentNotificationRequest body;

    public static final String SERVICE_NAME = "processNotificationAlertsFromUser";
    public static final String VERSION = "1.2";

    public NotificationAlertsRequest(JsonArray alerts, MeansShipping shipping){
        body = new ShipmentNotificationRequest(alerts, shipping);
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
