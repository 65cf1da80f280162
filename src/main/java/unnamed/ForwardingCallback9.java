/*
 * Receipt callback that passes errors and ready receipts unchanged to the delegate given at
 * construction, adding nothing of its own.
 */
package unnamed;

public class ForwardingCallback9 implements ReceiptCallback {
  public final ReceiptCallback delegate;

  @Override
  public void onError(JsonObject errorInfo) {
    this.delegate.onError(errorInfo);
  }

  public ForwardingCallback9(ReceiptCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onReceiptReady(JsonObject result) {
    this.delegate.onReceiptReady(result);
  }
}
