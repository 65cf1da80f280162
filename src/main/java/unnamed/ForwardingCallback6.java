/*
 * Passes each error and receipt unchanged to the ReceiptCallback given at construction, adding no
 * behaviour of its own.
 */
package unnamed;

public class ForwardingCallback6 implements ReceiptCallback {
	public final ReceiptCallback delegate;
	
	public ForwardingCallback6(ReceiptCallback delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public void onError(JsonObject error) {
		delegate.onError(error);
	}
	
	@Override
	public void onReceiptReady(JsonObject receipt) {
		delegate.onReceiptReady(receipt);
	}
}
