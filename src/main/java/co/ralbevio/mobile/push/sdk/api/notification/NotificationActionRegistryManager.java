package co.ralbevio.mobile.push.sdk.api.notification;

import co.ralbevio.mobile.push.sdk.util.db.Database;

/**
 * Declares the notification_action_registry.sqlite database with tables for the CustomAction and
 * MissedAction classes.
 */
@Database(name = "notification_action_registry.sqlite", tables = {CustomAction.class, MissedAction.class})
public class NotificationActionRegistryManager {

    public static final String TAG = "NotificationActionRegistryManager";

}
