/*
 * Wraps a ReceiptCallback so that a receipt for which CMMError.fromJsonOrNull returns non-null
 * goes to the delegate's onError instead of onReceiptReady. Errors pass straight through, and the
 * OtpPresenter argument is ignored.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

/**
 * Este listener rutea los errores de vuelta hacia el listener real.
 */
public class ErrorRoutingListener implements ReceiptCallback {
	
	public final ReceiptCallback delegate;
	
	public ErrorRoutingListener(OtpPresenter _ignored, ReceiptCallback delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onError(JsonObject error) {
		delegate.onError(error);
	}

	@Override
	public void onReceiptReady(JsonObject result) {
		if (CMMError.fromJsonOrNull(result) != null) {
			delegate.onError(result);
		} else {
			delegate.onReceiptReady(result);
		}
	}
	
}
