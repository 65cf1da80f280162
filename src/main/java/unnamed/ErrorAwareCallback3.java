/*
 * Wraps another receipt callback and sends any successful response that parses as a CMMError to
 * the delegate's onError instead; other responses and all errors pass straight through.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class ErrorAwareCallback3 implements ReceiptCallback {
    public final ReceiptCallback delegate;

    public ErrorAwareCallback3(EmailStepHandler handler, ReceiptCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onReceiptReady(JsonObject json) {
        if (CMMError.fromJsonOrNull(json) != null) {
            this.delegate.onError(json);
        } else {
            this.delegate.onReceiptReady(json);
        }
    }

    @Override
    public void onError(JsonObject json) {
        this.delegate.onError(json);
    }
}
