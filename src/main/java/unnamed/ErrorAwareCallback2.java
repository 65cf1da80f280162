/*
 * Wraps a ReceiptCallback: errors go through unchanged, and each successful response goes to the
 * delegate's onError when CMMError.fromJsonOrNull finds an error in it, otherwise to
 * onReceiptReady.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class ErrorAwareCallback2 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ErrorAwareCallback2(EmailStepHandler emailStepHandler, ReceiptCallback receiptCallback) {
        this.delegate = receiptCallback;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        this.delegate.onError(jsonObject);
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // A successful response may still carry a service error
        if (CMMError.fromJsonOrNull(jsonObject) != null) {
            this.delegate.onError(jsonObject);
        } else {
            this.delegate.onReceiptReady(jsonObject);
        }
    }
}
