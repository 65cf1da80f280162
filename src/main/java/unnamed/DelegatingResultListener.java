/*
 * Receipt callback that passes each error and each ready receipt unchanged to the delegate given
 * at construction.
 */
package unnamed;

public class DelegatingResultListener implements ReceiptCallback {

  public final ReceiptCallback delegate;

  public DelegatingResultListener(SoftTokenValidatorHolder.SoftTokenValidatorImpl softTokenValidator, ReceiptCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onError(JsonObject error) {
    delegate.onError(error);
  }

  @Override
  public void onReceiptReady(JsonObject response) {
    delegate.onReceiptReady(response);
  }
}
