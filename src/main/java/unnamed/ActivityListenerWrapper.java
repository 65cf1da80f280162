/*
 * Wraps a ReceiptCallback. A ready receipt payload is first sent, with the activity's
 * functionality, to TransferUtils.sendAccountInfo and then passed on to the delegate, while errors
 * go straight to the delegate.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

/**
 * Wraps a ReceiptCallback, handing ready receipts to TransferUtils before the delegate.
 */
public class ActivityListenerWrapper implements ReceiptCallback {

  public final MacroAppCompatActivity activity;
  public final ReceiptCallback delegate;

  public ActivityListenerWrapper(MacroAppCompatActivity activity, ReceiptCallback delegate) {
    this.activity = activity;
    this.delegate = delegate;
  }

  @Override public void onReceiptReady(JsonObject payload) {
    // This runs before the delegate, so if sendAccountInfo throws, the delegate never sees the
    // receipt.
    TransferUtils.sendAccountInfo(payload, activity.getFunctionality());
    delegate.onReceiptReady(payload);
  }

  @Override public void onError(JsonObject payload) {
    delegate.onError(payload);
  }
}
