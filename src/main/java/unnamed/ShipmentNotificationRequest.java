/*
 * A request body pairing shipping means with a notifications array. buildJson merges meansShipping
 * under its own key and puts the array as a plain value under notifications.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.MeansShipping;

public class ShipmentNotificationRequest extends JsonBuilderBase {
    public JsonArray notifications;
    public MeansShipping meansShipping;

    public ShipmentNotificationRequest(JsonArray notifications, MeansShipping meansShipping) {
        this.meansShipping = meansShipping;
        this.notifications = notifications;
    }

    @Override
    public void buildJson() {
        mergeFrom("meansShipping", meansShipping);
        putValue("notifications", notifications);
    }
}
