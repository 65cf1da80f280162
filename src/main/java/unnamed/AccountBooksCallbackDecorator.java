/*
 * Keeps the "accountBooks" entry of flow "RF-04-20" in step with each receipt result, then hands
 * the same result to the wrapped callback unchanged.
 */
package unnamed;

public class AccountBooksCallbackDecorator implements ReceiptCallback {

	public final ReceiptCallback delegate;

	public AccountBooksCallbackDecorator(ReceiptCallback delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onError(JsonObject json) {
		// Failures in this bookkeeping are printed and swallowed, so the delegate is called either
		// way.
		try {
			ConfigManager3.getInstance().getFlow("RF-04-20").map.remove("accountBooks");
		} catch (Exception e) {
			e.printStackTrace();
		}
		delegate.onError(json);
	}

	@Override
	public void onReceiptReady(JsonObject json) {
		try {
			ConfigManager3 config = ConfigManager3.getInstance();
			String key = config.buildKey("wf.accountBooks", "RF-04-20");
			JsonUtils.storeJson(json.get("accountBooks"), key, config.context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		delegate.onReceiptReady(json);
	}
}
