package unnamed;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

/**
 * Reply of the statistic sent when the notifications inbox is opened from the global position.
 * The statistic's outcome changes nothing for the user; either way the toolbar counter is read
 * again, so it matches the alerts stored at that moment.
 */
public class NotificationsUpdateCallback implements ReceiptCallback {
    public final GlobalPositionActivity activity;

    public NotificationsUpdateCallback(GlobalPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject error) {
        refresh();
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        refresh();
    }

    private void refresh() {
        activity.notificationCounter = CounterUtils.getUnreadCount();
        activity.updateNotificationBadge();
    }
}
