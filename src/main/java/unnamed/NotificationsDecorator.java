/*
 * Wraps a ReceiptCallback and saves the notification arrays from a ready receipt before passing it
 * on.
 */
package unnamed;

public class NotificationsDecorator implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public NotificationsDecorator(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject data) {
        delegate.onError(data);
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        // Any failure while reading or storing the arrays is printed and dropped, so the delegate
        // still gets the receipt.
        try {
            JsonArray associated = data.getAsJsonArray("associatedNotifications");
            JsonArray targeted = data.getAsJsonArray("availableNotifications");

            ConfigManager3 app = ConfigManager3.getInstance();
            // The storage key comes from configuration and falls back to "08-00".
            JsonUtils.storeValue(associated, app.getValue("wf.associatedNotifications", "08-00"), app.context);

            app = ConfigManager3.getInstance();
            JsonUtils.storeValue(targeted, app.getValue("wf.availableNotifications", "08-00"), app.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        delegate.onReceiptReady(data);
    }
}
