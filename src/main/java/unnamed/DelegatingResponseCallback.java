/*
 * Receipt callback that forwards each error and each receipt, unchanged, to the ReceiptCallback it
 * wraps, adding no behaviour of its own.
 */
package unnamed;

public class DelegatingResponseCallback implements ReceiptCallback {

  public final ReceiptCallback delegate;

  public DelegatingResponseCallback(ReceiptCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onError(JsonObject errorResponse) {
    delegate.onError(errorResponse);
  }

  @Override
  public void onReceiptReady(JsonObject response) {
    delegate.onReceiptReady(response);
  }
}
