/*
 * Process-wide concurrent map from type name to notification type; a second registration under the
 * same name replaces the first.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Notification types (plug-ins that build their own notifications) by type name.
 */
public class MceNotificationTypeRegistry {
    private static final Map<String, MceNotificationType> TYPES = new ConcurrentHashMap<>();

    public static void registerNotificationType(String name, MceNotificationType type) {
        TYPES.put(name, type);
    }

    public static MceNotificationType getNotificationType(String name) {
        // Guards against null, which ConcurrentHashMap.get would reject; unknown names also give
        // null.
        return name == null ? null : TYPES.get(name);
    }
}
