/*
 * Wraps another ReceiptCallback for the global position activity. Errors pass straight to the
 * delegate. A ready receipt first refreshes the activity's unread count and badge and only then
 * goes to the delegate, so the delegate sees the updated badge.
 */
package unnamed;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

public class GlobalPositionListener3 implements ReceiptCallback {
    public final GlobalPositionActivity activity;
    public final ReceiptCallback delegate;

    public GlobalPositionListener3(GlobalPositionActivity activity, ReceiptCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject errorObject) {
        delegate.onError(errorObject);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        activity.notificationCounter = CounterUtils.getUnreadCount();
        activity.updateNotificationBadge();
        delegate.onReceiptReady(response);
    }
}
