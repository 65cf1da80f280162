/*
 * Decorator that stores the receipt's loans array under a configured path before passing the
 * receipt on; errors go straight to the delegate.
 */
package unnamed;

public class LoanAwareCallback implements ReceiptCallback {

	public final ReceiptCallback delegate;

	public LoanAwareCallback(ReceiptCallback delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onError(JsonObject jsonObject) {
		this.delegate.onError(jsonObject);
	}

	@Override
	public void onReceiptReady(final JsonObject jsonObject) {
		try {
			JsonArray loans = jsonObject.optJsonArray("loans");
			ConfigManager3 registry = ConfigManager3.getInstance();
			JsonUtils.putAtPath(loans, registry.resolveKey("wf.loan", "RF-06-18"), registry.context);

		} catch (Exception e) {
			// Storage failures are only logged, so the delegate below still receives the receipt.
			e.printStackTrace();
		}
		delegate.onReceiptReady(jsonObject);
	}
}
