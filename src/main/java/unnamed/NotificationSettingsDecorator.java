/*
 * Wraps another ReceiptCallback. Errors pass straight through to the delegate. A ready receipt
 * first has three of its fields saved through JsonUtils.saveJson under ConfigManager3 paths, and
 * only then reaches the delegate.
 */
package unnamed;

/**
 * Decorator para guardar las preferencias de notificaciones recibidas en el receipt antes de delegarlo.
 */
public class NotificationSettingsDecorator implements ReceiptCallback {

	public final ReceiptCallback delegate;

	public NotificationSettingsDecorator(ReceiptCallback delegate) {
		this.delegate = delegate;
	}


	@Override
	public void onError(JsonObject receipt) {
		delegate.onError(receipt);
	}

	@Override
	public void onReceiptReady(JsonObject receipt) {
		try {
			// All three fields are read before any save. If a read or a save throws, the remaining
			// saves are skipped, but earlier saves stay in place.
			JsonObject emailMetadata = receipt.v("meansShipping");
			JsonArray associatedNotifications = receipt.u("associatedNotifications");
			JsonArray availableNotifications = receipt.u("availableNotifications");

			ConfigManager3 configManager = ConfigManager3.getInstance();
			JsonUtils.saveJson(associatedNotifications, configManager.getPath("wf.associatedNotificationsAlert", "08-05"), configManager.context);

			configManager = ConfigManager3.getInstance();
			JsonUtils.saveJson(availableNotifications, configManager.getPath("wf.availableNotificationsAlert", "08-05"), configManager.context);

			configManager = ConfigManager3.getInstance();
			JsonUtils.saveJson(emailMetadata, configManager.getPath("wf.registeredEmail", "08-05"), configManager.context);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// This call sits outside the try, so the delegate receives the receipt even when saving
		// failed.
		delegate.onReceiptReady(receipt);
	}
}
