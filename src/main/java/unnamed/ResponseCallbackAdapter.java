/*
 * Converts raw JSON receipt callbacks into parsed results for a ResponseCallback, using the owner
 * repository's responseHandler: errors go through parseCmmError and successes through
 * parseVirtualWalletTransfer.
 */
package unnamed;

public class ResponseCallbackAdapter implements ReceiptCallback {

	public final DataRepository owner;
	public final ResponseCallback callback;

	public ResponseCallbackAdapter(DataRepository owner, ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onError(JsonObject respond) {
		callback.onError(owner.responseHandler.parseCmmError(respond));
	}

	@Override
	public void onReceiptReady(JsonObject respond) {
		callback.onSuccess(owner.responseHandler.parseVirtualWalletTransfer(respond));
	}

}
