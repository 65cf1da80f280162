/*
 * Wraps another receipt callback and sends a receipt that parses as a CMM error to the delegate's
 * onError with the same JSON. Plain errors are forwarded unchanged.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public class CmmErrorCheckCallback implements ReceiptCallback {
    public final ReceiptCallback delegate;
    public CmmErrorCheckCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject receiptJson) {
        // A null from fromJsonOrNull means no error was found, so only then is the receipt treated
        // as a success.
        final boolean success = CMMError.fromJsonOrNull(receiptJson) == null;
        if (success) {
            delegate.onReceiptReady(receiptJson);
        } else {
            delegate.onError(receiptJson);
        }
    }
}
