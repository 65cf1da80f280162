/*
 * Wraps another receipt callback. Errors pass straight through, while a ready receipt first goes
 * to GlobalPositionActivity's static tracking and is then forwarded to the delegate.
 */
package unnamed;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

/**
 * Proxied {@link ReceiptCallback} that notify that the receipt is ready.
 */

public class GlobalPositionCallbackProxy implements ReceiptCallback {

    public final ReceiptCallback delegate;

    /**
     * The caller argument is not stored; only the delegate is kept.
     */
    public GlobalPositionCallbackProxy(GlobalPositionActivity caller, ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        GlobalPositionActivity.trackIndividualData(receipt);
        delegate.onReceiptReady(receipt);
    }
}
