/*
 * Adapts receipt events to a ResponseCallback. Errors are parsed through the repository's
 * parseCmmError, and success is reported with null, dropping the receipt payload.
 */
package unnamed;

public class ResponseCallbackAdapter2 implements ReceiptCallback{

	public final ResponseCallback callback;
	public final DataRepository handler;

	public ResponseCallbackAdapter2(DataRepository handler, ResponseCallback callback) {
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public void onError(JsonObject json) {
		callback.onError(handler.responseHandler.parseCmmError(json));
	}

	@Override
	public void onReceiptReady(JsonObject json) {
		callback.onSuccess(null);
	}
}
