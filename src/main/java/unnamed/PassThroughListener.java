/*
 * Forwards both ReceiptCallback events to the delegate unchanged and does not keep the
 * OtpPresenter argument. Unlike ErrorRoutingListener, it does not check receipts for errors.
 */
package unnamed;

/**
 * Este listener hace un proxy hacia el real.
 */
public class PassThroughListener implements ReceiptCallback {

	public final ReceiptCallback delegate;

	public PassThroughListener(OtpPresenter interceptor, ReceiptCallback delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onError(JsonObject error) {
		delegate.onError(error);
	}

	@Override
	public void onReceiptReady(JsonObject result) {
		delegate.onReceiptReady(result);
	}
	
}
