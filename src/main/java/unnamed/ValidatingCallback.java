/*
 * Receipt callback that forwards a ready result only when BankRequests accepts it; otherwise it
 * delivers an empty result instead. Errors pass through unchanged.
 */
package unnamed;

public class ValidatingCallback implements ReceiptCallback {
  public final ReceiptCallback delegate;

  public ValidatingCallback(ReceiptCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onError(JsonObject errorInfo) {
    delegate.onError(errorInfo);
  }

  @Override
  public void onReceiptReady(JsonObject result) {
    if (BankRequests.isResultOk(result)) {
      delegate.onReceiptReady(result);
    } else {
      CommonHelpers.deliverEmptyResult(delegate);
    }

  }
}
