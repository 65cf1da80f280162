package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Alert actions by the name under which their payload appears in a message's "mce" part.
 */
public class AlertActionRegistry {
    private static final Map<String, MceNotificationPayload.AlertAction> ACTIONS = new ConcurrentHashMap<>();

    public static void registerAlertAction(String name, MceNotificationPayload.AlertAction action) {
        ACTIONS.put(name, action);
    }

    public static MceNotificationPayload.AlertAction getAlertAction(String name) {
        return name == null ? null : ACTIONS.get(name);
    }
}
